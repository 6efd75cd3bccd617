/*
 * getInstance puts id and kind in the arguments, and loadMessages and the send button read them
 * back on every use. The view model is scoped to this fragment; when its loaded flag arrives true,
 * the adapter takes the details of the view model's current message model. The send button opens
 * DialogSendMessage through the child fragment manager, which makes this fragment its parent, so
 * the dialog can call loadMessages after a send.
 */
package com.selladex.agro.supervisor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selladex.agro.R;
import com.selladex.agro.abstractactivity.MyAbstractFragment;
import com.selladex.agro.abstractactivity.PrefKeys;
import com.selladex.agro.abstractactivity.PreferenceManger;
import com.selladex.agro.servers.Constant;
import com.selladex.agro.viewModels.MessageViewModel;

/**
 * The messages of one conversation, with a button that writes a new one. The kind picks it: 0 a
 * supervisor with admin, 1 a supervisor with the farmer whose id is given, 2 a sub admin with
 * admin, 3 a sales executive with admin, as MainActivity's menu passes them; for 0, 2 and 3 the id
 * is the user's own.
 */
public class FragmentMessageList extends MyAbstractFragment {
    RecyclerView recyclerView;
    MessageAdapter adapter;
    MessageViewModel messageViewModel;

    public static Fragment getInstance(String id, int kind) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("kind", kind);
        Fragment fragment = new FragmentMessageList();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_list, container, false);
        initViews(view);
        messageViewModel = ViewModelProviders.of(this).get(MessageViewModel.class);
        initlistners();
        return view;
    }

    @Override
    public void initViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // One adapter lives as long as the view; later loads only swap its list through setList.
        adapter = new MessageAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // The child manager makes this fragment the dialog's parent; with the activity's manager
        // the dialog could not reach loadMessages.
        view.findViewById(R.id.button_send).setOnClickListener(v -> DialogSendMessage
                .newInstance(getArguments().getString("id"), getArguments().getInt("kind"))
                .show(getChildFragmentManager(), "message"));
    }

    @Override
    public void initlistners() {
        messageViewModel.getShowDialog().observe(getViewLifecycleOwner(), show -> {
            if (show) {
                baseActivity.getDialog().show();
            } else {
                baseActivity.getDialog().dismiss();
            }
        });
        messageViewModel.getShowMessage().observe(getViewLifecycleOwner(), s -> baseActivity.showMessage(s));
        // A false value is ignored, so the adapter keeps its last list.
        messageViewModel.getIsMessageLoade().observe(getViewLifecycleOwner(), loaded -> {
            if (loaded) {
                // The list is read from the view model's message model at delivery time, not
                // carried by the LiveData value.
                adapter.setList(messageViewModel.getMsgModel().getDetails());
            }
        });
        loadMessages();
    }

    /**
     * Public because DialogSendMessage calls it after the server accepts a message.
     */
    public void loadMessages() {
        String id = getArguments().getString("id");
        // Same kind mapping as DialogSendMessage.send; the two switches must change together.
        switch (getArguments().getInt("kind")) {
            case Constant.SUPERVISER:
                // Only the farmer conversation needs both the logged-in user's id and the farmer's
                // id.
                messageViewModel.loadFarmerMessageList(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID), id);
                break;
            case 2:
                messageViewModel.loadChannelMsgList(id);
                break;
            case 3:
                messageViewModel.loadSalesAdminList(id);
                break;
            default:
                // Kind 0 and any unmatched kind load the admin conversation for the given id.
                messageViewModel.loadMessageList(id);
        }
    }
}

/*
 * newInstance puts id and kind in the arguments, so they survive the fragment being recreated, and
 * send reads them back at click time. The view model is scoped to this dialog, and any delivery on
 * its response LiveData is taken as acceptance: the dialog asks a FragmentMessageList parent to
 * reload, then dismisses itself. Toasts from the view model appear while the dialog stays open, so
 * a rejected send leaves the typed text in place.
 */
package com.selladex.agro.supervisor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.selladex.agro.R;
import com.selladex.agro.Utils.DialogWindow;
import com.selladex.agro.abstractactivity.PrefKeys;
import com.selladex.agro.abstractactivity.PreferenceManger;
import com.selladex.agro.servers.Constant;
import com.selladex.agro.viewModels.MessageViewModel;

/**
 * Writes a title and a message to the conversation that the id and kind name, as in
 * FragmentMessageList. It closes once the server accepts, and reloads the list it was opened from.
 */
public class DialogSendMessage extends DialogFragment {
    EditText edit_title;
    EditText edit_message;
    MessageViewModel messageViewModel;

    public static DialogSendMessage newInstance(String id, int kind) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("kind", kind);
        DialogSendMessage dialog = new DialogSendMessage();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_send_message, container, false);
        edit_title = view.findViewById(R.id.edit_title);
        edit_message = view.findViewById(R.id.edit_message);
        // Scoped to the dialog, so its LiveData and replies belong to this dialog alone and end
        // with it.
        messageViewModel = ViewModelProviders.of(this).get(MessageViewModel.class);
        messageViewModel.getShowMessage().observe(getViewLifecycleOwner(), s -> DialogWindow.showToast(getActivity(), s));
        messageViewModel.getResponseModel().observe(getViewLifecycleOwner(), responseModel -> {
            // Only a parent of this type is reloaded; opened from anywhere else, the dialog just
            // closes.
            if (getParentFragment() instanceof FragmentMessageList) {
                ((FragmentMessageList) getParentFragment()).loadMessages();
            }
            dismiss();
        });
        view.findViewById(R.id.button_submit).setOnClickListener(v -> send());
        return view;
    }

    private void send() {
        // Nothing is sent unless both fields pass the check.
        if (!DialogWindow.isValidate(edit_title, edit_message)) {
            return;
        }
        String id = getArguments().getString("id");
        String title = edit_title.getText().toString();
        String message = edit_message.getText().toString();
        // Kind values match FragmentMessageList.loadMessages; Constant.SUPERVISER must stay
        // distinct from 2 and 3 or this switch won't compile.
        switch (getArguments().getInt("kind")) {
            case Constant.SUPERVISER:
                // Only the farmer conversation adds the logged-in user's id; every call passes the
                // message before the title.
                messageViewModel.sendMSGToFarmer(PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID), id, message, title);
                break;
            case 2:
                messageViewModel.sendChannelMSGAdmin(id, message, title);
                break;
            case 3:
                messageViewModel.sendSaleAdmin(id, message, title);
                break;
            default:
                // Kind 0 and any other unmatched kind send to admin under the given id.
                messageViewModel.sendMSGToAdmin(id, message, title);
        }
    }
}

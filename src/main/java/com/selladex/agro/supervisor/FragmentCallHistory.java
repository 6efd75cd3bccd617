/*
 * The stored user type chooses between the sales and supervisor calls, both when loading the
 * history and when saving a comment; any type other than Constant.SALES uses the supervisor calls.
 * Each list delivery builds a new CallAdapter, whose rows open an AlertDialog filled with the
 * current comment; submitting sends the text under the row's history id and closes the dialog. A
 * response delivery then reloads the history. The view model is scoped to this fragment, so its
 * LiveData end with it.
 */
package com.selladex.agro.supervisor;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selladex.agro.R;
import com.selladex.agro.Utils.DialogWindow;
import com.selladex.agro.abstractactivity.MyAbstractFragment;
import com.selladex.agro.abstractactivity.PrefKeys;
import com.selladex.agro.abstractactivity.PreferenceManger;
import com.selladex.agro.model.Farmer;
import com.selladex.agro.servers.Constant;
import com.selladex.agro.viewModels.CallHistoryViewModel;

import java.util.List;

/**
 * The calls that a supervisor (type 1) or a sales executive (type 2) recorded, each with a comment
 * that can be written or changed.
 */
public class FragmentCallHistory extends MyAbstractFragment {
    RecyclerView recyclerView;
    CallHistoryViewModel callHistoryViewModel;
    int type;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recyclerview_common, container, false);
        initViews(view);
        callHistoryViewModel = ViewModelProviders.of(this).get(CallHistoryViewModel.class);
        initlistners();
        return view;
    }

    @Override
    public void initViews(View view) {
        // Read once per view creation, before the view model exists; a type changed later in
        // preferences is not seen until the view is rebuilt.
        type = PreferenceManger.getPreferenceManger().getInt("type");
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initlistners() {
        callHistoryViewModel.getShowDialog().observe(getViewLifecycleOwner(), show -> {
            if (show) {
                baseActivity.getDialog().show();
            } else {
                baseActivity.getDialog().dismiss();
            }
        });
        callHistoryViewModel.getShowMessage().observe(getViewLifecycleOwner(), s -> baseActivity.showMessage(s));
        // A fresh adapter per delivery; it holds the delivered list itself rather than a copy.
        callHistoryViewModel.getLiveFarmers().observe(getViewLifecycleOwner(), farmers -> recyclerView.setAdapter(new CallAdapter(farmers)));
        // A stored comment reloads the list, which then shows it.
        callHistoryViewModel.getResponseModel().observe(getViewLifecycleOwner(), responseModel -> loadHistory());
        loadHistory();
    }

    private void loadHistory() {
        String userId = PreferenceManger.getPreferenceManger().getString(PrefKeys.USERID);
        // Only Constant.SALES is tested, so type 1 and any other value fall to the supervisor
        // history.
        if (type == Constant.SALES) {
            callHistoryViewModel.getSaleCallHistroy(userId);
        } else {
            callHistoryViewModel.getCallHistroy(userId);
        }
    }

    private void showCommentDialog(Farmer call) {
        // Inflated with a null root because the AlertDialog provides the parent once setView is
        // called.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_comment, null);
        EditText edit_note = view.findViewById(R.id.edit_note);
        // Shows the current comment for editing; a null comment leaves the field empty.
        edit_note.setText(call.getComment());
        // Created before the click listener is set so the listener can dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        view.findViewById(R.id.button_submit).setOnClickListener(v -> {
            if (DialogWindow.isValidate(edit_note)) {
                if (type == Constant.SALES) {
                    // Sales comments go to their own update call, matching the endpoint the list
                    // was loaded from.
                    callHistoryViewModel.updateSalesComment(call.getHistoryId(), edit_note.getText().toString());
                } else {
                    callHistoryViewModel.updateComment(call.getHistoryId(), edit_note.getText().toString());
                }
                // Closes without waiting for the reply; the refreshed list arrives through the
                // response observer.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    class CallAdapter extends RecyclerView.Adapter<CallAdapter.CallHolder> {
        /**
         * Each Farmer here stands for one recorded call and carries its name, mobile, comment and
         * history id.
         */
        final List<Farmer> calls;

        CallAdapter(List<Farmer> calls) {
            this.calls = calls;
        }

        @NonNull
        @Override
        public CallHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CallHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_call_history, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CallHolder holder, int position) {
            Farmer call = calls.get(position);
            holder.tv_name.setText(call.getFarmerName());
            holder.tv_mobile.setText(call.getFarmerMobile());
            holder.tv_comment.setText(call.getComment());
            // The listener is set again on every bind because holders are reused, so each tap
            // opens the row's current call.
            holder.button_comment.setOnClickListener(v -> showCommentDialog(call));
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty instead of throwing.
            return calls == null ? 0 : calls.size();
        }

        class CallHolder extends RecyclerView.ViewHolder {
            TextView tv_name;
            TextView tv_mobile;
            TextView tv_comment;
            Button button_comment;

            CallHolder(@NonNull View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_mobile = itemView.findViewById(R.id.tv_mobile);
                tv_comment = itemView.findViewById(R.id.tv_comment);
                button_comment = itemView.findViewById(R.id.button_comment);
            }
        }
    }
}

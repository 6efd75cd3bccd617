/*
 * newInstance puts the schedule id in the arguments. On submit, once the note passes the check,
 * the dialog passes id and note to the activity-scoped ScheduleViewModel and closes at once
 * without waiting for a reply.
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
import com.selladex.agro.viewModels.ScheduleViewModel;

/**
 * Records a scheduled visit with the supervisor's comment.
 */
public class DialogVisitComment extends DialogFragment {

    public static DialogVisitComment newInstance(String schedulecalenderId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", schedulecalenderId);
        DialogVisitComment dialog = new DialogVisitComment();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_dialog_comment, container, false);
        EditText edit_note = view.findViewById(R.id.edit_note);
        view.findViewById(R.id.button_submit).setOnClickListener(v -> {
            if (DialogWindow.isValidate(edit_note)) {
                // Scoped to the hosting activity, so whatever result visitUpdate produces surfaces
                // in that shared view model, not in this dialog, which observes nothing.
                ViewModelProviders.of(requireActivity()).get(ScheduleViewModel.class)
                        .visitUpdate(getArguments().getString("id"), edit_note.getText().toString());
                // Dismissed right after visitUpdate is called, so a failure can only be reported
                // by observers outside the dialog.
                dismiss();
            }
        });
        return view;
    }
}

package com.selladex.agro.abstractactivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.selladex.agro.Utils.DialogWindow;

/**
 * What every screen shares: starting activities, swapping fragments, the progress dialog and
 * short messages.
 */
public class BaseActivity extends AppCompatActivity {
    private ProgressDialog dialog;

    public void launchActivity(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    /**
     * Replaces the container's fragment without a back stack entry.
     */
    public void loadFragment(Fragment fragment, int containerId) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    /**
     * Replaces the container's fragment and records it on the back stack under the tag, so back
     * returns to the previous screen.
     */
    public void loadFragment(Fragment fragment, int containerId, String tag) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag)
                .addToBackStack(tag).commit();
    }

    public ProgressDialog getDialog() {
        if (dialog == null) {
            dialog = DialogWindow.showProgressDialog(this, null, "Please wait...");
        }
        return dialog;
    }

    /**
     * A null or empty message shows nothing.
     */
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            DialogWindow.showToast(this, message);
        }
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public void showBackButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

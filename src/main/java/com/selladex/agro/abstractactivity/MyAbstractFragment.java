package com.selladex.agro.abstractactivity;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * A fragment hosted by a BaseActivity, which it reaches through baseActivity once attached.
 */
public abstract class MyAbstractFragment extends Fragment {
    public BaseActivity baseActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        baseActivity = (BaseActivity) context;
    }

    public abstract void initViews(View view);

    public abstract void initlistners();
}

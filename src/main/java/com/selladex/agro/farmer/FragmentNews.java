/*
 * Shows one news item, a title and a description, in a page whose values arrive only through the
 * fragment's argument bundle. getInstance packs both strings under the keys "title" and "des".
 * onCreateView inflates the page layout, then initViews binds the two text views and copies those
 * keys into them. Passing the values as arguments, not fields, lets them survive the fragment
 * being recreated.
 */
package com.selladex.agro.farmer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selladex.agro.R;
import com.selladex.agro.abstractactivity.MyAbstractFragment;

public class FragmentNews extends MyAbstractFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_des)
    TextView tv_des;

    public static Fragment getInstance(String title, String des) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("des", des);
        Fragment fragment = new FragmentNews();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        // Without arguments, as after a plain new FragmentNews(), both views keep the layout's own
        // text.
        if (bundle != null) {
            tv_title.setText(bundle.getString("title"));
            tv_des.setText(bundle.getString("des"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_item_viewpager, container, false);
        initViews(view);
        initlistners();
        return view;
    }

    @Override
    public void initlistners() {

    }
}

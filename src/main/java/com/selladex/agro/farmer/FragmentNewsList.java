/*
 * Lists news items in a vertical RecyclerView fed from a NewsViewModel. onCreateView binds the
 * list first and then gets the view model scoped to the host activity, so every fragment of that
 * activity shares one instance and its news data. Only after that does it register the observer,
 * because initlistners dereferences newsViewModel. Each successful NewsModel replaces the adapter
 * with a new NewsAdapter over its details, and loadNews is called on every view creation.
 */
package com.selladex.agro.farmer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selladex.agro.R;
import com.selladex.agro.abstractactivity.MyAbstractFragment;
import com.selladex.agro.adapters.NewsAdapter;
import com.selladex.agro.model.NewsModel;
import com.selladex.agro.viewModels.NewsViewModel;

public class FragmentNewsList extends MyAbstractFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    NewsViewModel newsViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recyclerview_common, container, false);
        initViews(view);
        newsViewModel = ViewModelProviders.of(getActivity()).get(NewsViewModel.class);
        initlistners();
        return view;
    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initlistners() {
        // Observed for this view's life, so a left list no longer holds the observer.
        newsViewModel.getLiveNews().observe(getViewLifecycleOwner(), new Observer<NewsModel>() {
            @Override
            public void onChanged(NewsModel newsModel) {
                // A null model or a false status leaves the previous adapter in place, or no
                // adapter at all on the first load.
                if (newsModel != null && newsModel.getStatus()) {
                    recyclerView.setAdapter(new NewsAdapter(getActivity(),newsModel.getDetails()));
                }
            }
        });
        newsViewModel.loadNews();
    }
}

/*
 * Builds the farmer home screen: an image slider with a tab indicator, a three-column menu grid
 * and a news pager. onCreateView binds the views, gets the activity-scoped NewsViewModel and
 * registers the news observer, which requests the latest news. Each successful news result
 * replaces the news pager's adapter with one FragmentNews page per item.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.selladex.agro.R;
import com.selladex.agro.abstractactivity.MyAbstractFragment;
import com.selladex.agro.adapters.ViewPagerFragmentAdapter;
import com.selladex.agro.adapters.ViewPagerSliderAdapter;
import com.selladex.agro.model.News;
import com.selladex.agro.model.NewsModel;
import com.selladex.agro.viewModels.NewsViewModel;

/**
 * The view model is obtained between initViews and initlistners, because the listener setup
 * observes it at once.
 */
public class FarmerHome extends MyAbstractFragment {
    @BindView(R.id.viewPagerSlider)
    ViewPager viewPager;
    @BindView(R.id.tab_layout_count)
    TabLayout tab_layout_count;
    @BindView(R.id.card_view_recycler_list2)
    RecyclerView recyclerViewMenu;
    @BindView(R.id.viewpager_news)
    ViewPager viewpager_news;


    int[] images = {R.drawable.image1, R.drawable.image2, R.drawable.image3, R.drawable.image4};
    /**
     * This is replaced on every successful news result, so it always refers to the adapter
     * currently shown.
     */
    ViewPagerFragmentAdapter fragmentAdapter;
    NewsViewModel newsViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_farmer_home, container, false);
        initViews(view);
        // The activity scope lets news already held by the view model outlive this fragment's
        // view.
        newsViewModel = ViewModelProviders.of(getActivity()).get(NewsViewModel.class);
        initlistners();
        return view;
    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(this, view);
        // Linking the tabs before the adapter is set still works, because the tab layout follows
        // adapter changes on its view pager.
        tab_layout_count.setupWithViewPager(viewPager);
        viewPager.setAdapter(new ViewPagerSliderAdapter(getActivity()));
        // The menu is laid out three items per row.
        recyclerViewMenu.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewMenu.setAdapter(new FarmerHomeMenuAdapter(getActivity()));
    }

    @Override
    public void initlistners() {
        // Observed for this view's life: a left or replaced home screen no longer fills its pager.
        newsViewModel.getLiveNewsModel().observe(getViewLifecycleOwner(), new Observer<NewsModel>() {
            @Override
            public void onChanged(NewsModel newsModel) {
                // Only a result with a true status and a non-null list changes the pager; anything
                // else leaves the current pages in place.
                if (newsModel != null && newsModel.getStatus() && newsModel.getDetails() != null) {
                    // A fresh set of pages for each list, so the one held and the reloaded one
                    // are not shown one after the other. Uses the child fragment manager because
                    // the news pages are nested inside this fragment.
                    fragmentAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager());
                    for (News news : newsModel.getDetails()) {
                        // Each page gets only the news title and description; every tab title is
                        // the same string, "news".
                        fragmentAdapter.addFrgamentPage(FragmentNews.getInstance(news.getNewsTitle(), news.getNewsDesc()), "news");
                    }
                    if (fragmentAdapter != null) {
                        viewpager_news.setAdapter(fragmentAdapter);
                    }
                }
            }
        });
        // This runs each time the view is created, after the observer is registered, so a new view
        // receives the loaded list.
        newsViewModel.loadLatestNews();
    }
}

/*
 * Fetches news without a dialog. loadNews uses code 3 and fills liveNews, loadLatestNews uses code
 * 2 and fills liveNewsModel, and success routes each reply by its code.
 */
package com.selladex.agro.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.selladex.agro.model.NewsModel;
import com.selladex.agro.servers.Requestor;

public class NewsViewModel extends BaseViewModel {


    /**
     * Holds the latest news from code 2; liveNews below holds the full list from code 3.
     */
    private MutableLiveData<NewsModel> liveNewsModel = new MutableLiveData<>();
    private MutableLiveData<NewsModel> liveNews = new MutableLiveData<>();

    public NewsViewModel(@NonNull Application application) {
        super(application);
    }


    public MutableLiveData<NewsModel> getLiveNews() {
        return liveNews;
    }

    public MutableLiveData<NewsModel> getLiveNewsModel() {
        return liveNewsModel;
    }

    public void loadNews() {
        Requestor requestor = createRequesterInstance(3, NewsModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().getNews());
    }

    public void loadLatestNews() {
        Requestor requestor = createRequesterInstance(2, NewsModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().getLatestNews());
    }

    @Override
    public void success(Object object, int code) {
        super.success(object, code);
        switch (code) {
            case 3:
                NewsModel allNews = (NewsModel) object;
                // Only a null check guards publishing. The reply's status is not checked, so a
                // failed reply still reaches observers.
                if (allNews != null) {
                    liveNews.setValue(allNews);
                }
                break;
            case 2:
                NewsModel latestNews = (NewsModel) object;
                if (latestNews != null) {
                    liveNewsModel.setValue(latestNews);
                }
                break;
        }
    }

    /**
     * Failures go only to the superclass; nothing here is reset.
     */
    @Override
    public void error(Object error, int code) {
        super.error(error, code);

    }
}

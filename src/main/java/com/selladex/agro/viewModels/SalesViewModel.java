/*
 * Loads sales data. Both request methods show the dialog and send under code 2 with SalesModel.
 * success hides the dialog and publishes the details list when the status is true; otherwise it
 * shows the reply's message.
 */
package com.selladex.agro.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.selladex.agro.model.Sales;
import com.selladex.agro.model.SalesModel;
import com.selladex.agro.servers.Requestor;

import java.util.List;

public class SalesViewModel extends BaseViewModel {


    /**
     * Receives the details of every code 2 reply, from either load method.
     */
    private MutableLiveData<List<Sales>> salesListLiveData = new MutableLiveData<>();
    private MutableLiveData<Sales> saleDetailsLive = new MutableLiveData<>();

    public SalesViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<Sales>> getSalesListLiveData() {
        return salesListLiveData;
    }

    public MutableLiveData<Sales> getSaleDetailsLive() {
        return saleDetailsLive;
    }

    /**
     * Shares code 2 with loadSales, so its reply is published into salesListLiveData as a list,
     * the same as a sales list.
     */
    public void loadSalesDetails(String salesId) {
        showDialog.setValue(true);
        Requestor requestor = createRequesterInstance(2,SalesModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().getSaleDetails(salesId));
    }

    public void loadSales(String userId) {
        showDialog.setValue(true);
        Requestor requestor = createRequesterInstance(2,SalesModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().getSalesList(userId));
    }

    /**
     * Does not call the superclass, so replies are handled only here; any code other than 2 just
     * hides the dialog.
     */
    @Override
    public void success(Object object, int code) {
        showDialog.setValue(false);
        switch (code) {
            case 2:
                SalesModel salesModel = (SalesModel) object;
                if (salesModel.getStatus()) {
                    salesListLiveData.setValue(salesModel.getDetails());
                } else {
                    showMessage.setValue(salesModel.getMessage());
                }
                break;
        }
    }

    @Override
    public void error(Object error, int code) {
        // Failures hide the dialog and show the error through the superclass.
        showDialog.setValue(false);
        super.error(error, code);
    }
}

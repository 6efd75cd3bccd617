/*
 * Loads states and districts from the server for address pickers and keeps each in two forms. The
 * model lists live in LiveData for observers, and the name lists feed spinners and start with a
 * "State" or "District" placeholder. loadState asks for states with request code 2, and
 * loadDistrict asks for the districts of a state id with code 3, clearing the previous districts
 * first. Spinner positions map to model indexes by subtracting one. Names map back to positions by
 * adding one, with 0 meaning the placeholder or no match.
 */
package com.selladex.agro.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.selladex.agro.model.District;
import com.selladex.agro.model.DistrictModel;
import com.selladex.agro.model.State;
import com.selladex.agro.model.StateModel;
import com.selladex.agro.servers.Requestor;

import java.util.ArrayList;
import java.util.List;

public class AddressViewModel extends BaseViewModel {
    /**
     * The same list objects last for the life of the view model and are only cleared and refilled,
     * so a spinner adapter can keep the reference returned by getStateNames or getDistrictNames.
     */
    private List<String> stateNames = new ArrayList<>();
    private List<String> districtNames = new ArrayList<>();
    MutableLiveData<List<State>> stateList = new MutableLiveData<>();
    MutableLiveData<List<District>> districtList = new MutableLiveData<>();

    public AddressViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<State>> getStateList() {
        return stateList;
    }

    public MutableLiveData<List<District>> getDistrictList() {
        return districtList;
    }

    public List<String> getStateNames() {
        return stateNames;
    }

    public List<String> getDistrictNames() {
        return districtNames;
    }

    public void loadState() {
        // A request is sent only while no states are held. Once states arrive, later calls do
        // nothing, and a reply that set no value leaves the next call free to retry.
        if ((stateList == null) || (stateList.getValue() == null)) {
            showDialog.setValue(true);
            Requestor requestor = new Requestor(2, this);
            requestor.setClassOf(StateModel.class);
            requestor.requestSendToServer(requestor.getAPiInstance().getState());
        }
    }

    public void loadDistrict(String stateid) {
        showDialog.setValue(true);
        // Old names are dropped at once, and the observers told, so districts of the previous state
        // are not offered while the new ones load (a spinner still holding them would fail).
        if (districtNames != null)
            districtNames.clear();
        districtList.setValue(null);
        Requestor requestor = new Requestor(3, this);
        requestor.setClassOf(DistrictModel.class);
        requestor.requestSendToServer(requestor.getAPiInstance().getDistrict(stateid));
    }

    private void initState(List<State> list) {
        stateNames.clear();
        // The placeholder takes index 0, so three states give four names, and the name at spinner
        // position 2 belongs to model item 1.
        stateNames.add("State");
        for (State state : list) {
            stateNames.add(state.getName());
        }
    }

    private void initDistrict(List<District> list) {
        districtNames.clear();
        districtNames.add("District");
        for (District district : list) {
            districtNames.add(district.getDisName());
        }
    }

    // Positions are offset by one because the name lists start with a placeholder entry.
    public String getStateID(int position) {
        if (stateList == null) {
            return null;
        } else {
            return stateList.getValue().get(position - 1).getId();
        }
    }

    public String getDistrictID(int position) {
        if (districtList == null) {
            return null;
        } else {
            return districtList.getValue().get(position - 1).getDisId();
        }
    }

    public int getSelectedState(String name) {
        int position = 0;
        List<State> listState = stateList.getValue();
        if ((stateList == null) || listState == null)
            return position;
        for (int i = 0; i < listState.size(); i++) {
            // Matching ignores case. A name equal to the first state's name returns 1, its spinner
            // position, while no match or no loaded states returns 0, the placeholder.
            if (name.equalsIgnoreCase(listState.get(i).getName())) {
                return i + 1;
            }
        }

        return position;
    }

    public int getSelectedDistrict(String name) {
        int position = 0;
        List<District> listDistrict = districtList.getValue();
        if ((districtList == null) || (listDistrict == null))
            return position;
        for (int i = 0; i < listDistrict.size(); i++) {
            if (name.equalsIgnoreCase(listDistrict.get(i).getDisName())) {
                return i + 1;
            }
        }

        return position;
    }

    @Override
    public void success(Object o, int requestCode) {
        showDialog.setValue(false);
        super.success(o, requestCode);
        // super.success has already handled code 1, the shared ResponseModel reply. Codes 2 and 3
        // are the state and district replies sent by this class.
        switch (requestCode) {
            case 2: {
                StateModel stateModel = (StateModel) o;
                if (stateModel != null) {
                    // A reply with status false or no data changes nothing, keeping the previous
                    // names and list.
                    if (stateModel.getStatus() && stateModel.getData() != null) {
                        // Names are filled before the LiveData is set, so an observer reacting to
                        // the new list finds the spinner names ready.
                        initState(stateModel.getData());
                        stateList.setValue(stateModel.getData());
                    }
                }
                break;
            }
            case 3: {
                DistrictModel districtModel = (DistrictModel) o;
                if (districtModel != null) {
                    if (districtModel.getStatus() && districtModel.getData() != null) {
                        initDistrict(districtModel.getData());
                        districtList.setValue(districtModel.getData());
                    }
                }
                break;
            }
        }
    }

    @Override
    public void error(Object o, int requestCode) {
        super.error(o, requestCode);
    }
}

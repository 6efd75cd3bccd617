package com.selladex.agro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

public class SessionTest extends AppTest {

    @Test
    public void farmerPhotoIsPickedAndUploaded() {
        MainActivity main = login("9000000001");
        NavigationView navigation = main.findViewById(R.id.navigation);
        View header = navigation.getHeaderView(0);
        assertEquals("Ramesh Patil", ((TextView) header.findViewById(R.id.tv_username)).getText().toString());
        click(header.findViewById(R.id.profile_img));
        pickImage(main);
        waitFor(() -> server.farmers.get(0).get("photo2") != null);
        assertNotNull(server.requests("FarmerPhotoUpdate").get(0).get("user_pic"));
    }
}

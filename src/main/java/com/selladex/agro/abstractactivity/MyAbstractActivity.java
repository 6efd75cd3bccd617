package com.selladex.agro.abstractactivity;

/**
 * A screen that sets up its views in initview and its observers and listeners in listners.
 */
public abstract class MyAbstractActivity extends BaseActivity {
    public abstract void initview();

    public abstract void listners();
}

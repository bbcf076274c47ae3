package com.evrinex.autocadws.view.adapterView;

/** The views of one list row, looked up once and handed to its {@link ItemBinder}. */
public interface ItemHolder {
}

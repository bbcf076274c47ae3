package com.evrinex.autocadws.view.adapterView;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.evrinex.sdk.model.entities.BaseEntity;

/**
 * Binds one list row: the row's layout, the holder class of its views, the entity class a row
 * holds, and the binding of an entity to the row's views.
 */
public interface ItemBinder {
    int getLayout();

    Class getViewHolderClass();

    Class getEntityClass();

    void bindView(View itemView, Context context, Cursor cursor, BaseEntity output, ItemHolder holder);
}

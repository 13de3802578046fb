package com.yy.leopard.widget.barrage.model;

/**
 * An entry of a barrage; its type tells the adapter how to show it.
 */
public interface DataSource {

    int getType();
}

/*
 * Gson target for the key list reply: each item has the id sent to the exchange request, a name
 * and a price in wzb. The list starts empty.
 */
package com.garmerio.mnwz.models;

import java.util.ArrayList;
import java.util.List;

//CDKey列表
public class CDKeyBean {
    private List<Item> list = new ArrayList<>();

    public List<Item> getList() {
        return list;
    }

    public static class Item {
        private int id;
        private String name;
        private int price;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }
    }
}

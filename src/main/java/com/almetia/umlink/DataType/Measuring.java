/*
 * Holds one measurement as two lists, one of picture entries and one of item entries. Each entry
 * pairs a type string with an int. Both entry classes are inner, non-static classes, so each entry
 * must belong to a Measuring object, and the two factory methods create entries that way. The
 * lists are stored and returned as the same references, so changes made through a getter's result
 * show up in this object.
 */
package com.almetia.umlink.DataType;

import java.util.ArrayList;

public class Measuring {

    private ArrayList<MeasuringPictur> picturs;
    private ArrayList<MeasuringItem> items;

    /**
     * Leaves both lists null until the setters run, so callers of getPicturs or getItems must
     * handle null.
     */
    public Measuring() {

    }

    public Measuring(ArrayList<MeasuringPictur> picturs, ArrayList<MeasuringItem> items) {
        this.picturs = picturs;
        this.items = items;
    }

    public ArrayList<MeasuringPictur> getPicturs() {
        return this.picturs;
    }

    public void setPicturs(ArrayList<MeasuringPictur> picturs) {
        this.picturs = picturs;
    }

    public ArrayList<MeasuringItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<MeasuringItem> items) {
        this.items = items;
    }

    /**
     * Exists because MeasuringPictur is an inner class: the new entry is bound to this Measuring,
     * but it is not added to the picturs list.
     */
    public MeasuringPictur newMeasuringPictur(String picturType, int pictur) {
        return new MeasuringPictur(picturType, pictur);
    }

    /**
     * The first argument becomes the new item's picture type; the item is not added to the items
     * list.
     */
    public MeasuringItem newMeasuringItem(String picturType, int item) {
        return new MeasuringItem(picturType, item);
    }

    public class MeasuringItem {
        private String picturType;
        private int item;

        public MeasuringItem(String picturType, int item) {
            this.picturType = picturType;
            this.item = item;
        }

        public String getPicturType() {
            return picturType;
        }

        public void setPicturType(String picturType) {
            this.picturType = picturType;
        }

        public int getItem() {
            return item;
        }

        public void setItem(int item) {
            this.item = item;
        }
    }

    public class MeasuringPictur {
        private int pictur;

        private String picturType;

        /**
         * Takes the type first and the number second, the order in which newMeasuringPictur passes
         * them.
         */
        public MeasuringPictur(String picturType, int pictur) {
            this.pictur = pictur;
            this.picturType = picturType;
        }

        public int getPictur() {
            return this.pictur;
        }

        public void setPictur(int pictur) {
            this.pictur = pictur;
        }

        public String getPicturType() {
            return this.picturType;
        }

        public void setPicturType(String picturType) {
            this.picturType = picturType;
        }
    }
}

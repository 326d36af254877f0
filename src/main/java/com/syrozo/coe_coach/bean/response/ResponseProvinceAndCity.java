/*
 * Supplies picker rows for choosing a region: each province holds its id, parent id, name and a
 * list of CityChild entries, and both levels return their own regionName as the picker label.
 */
package com.syrozo.coe_coach.bean.response;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;

public class ResponseProvinceAndCity implements IPickerViewData {

    public int regionId;
    public int parentId;
    public String regionName;
    public ArrayList<CityChild> child;

    /**
     * Keeps the given child list itself rather than a copy, so later changes to that list show up
     * here.
     */
    public ResponseProvinceAndCity(int regionId,int parentId,String regionName,ArrayList<CityChild> child){
        this.regionId = regionId;
        this.parentId = parentId;
        this.regionName = regionName;
        this.child = child;
    }

    @Override
    public String getPickerViewText() {
        return this.regionName;
    }
    public class CityChild implements IPickerViewData {

        @Override
        public String getPickerViewText() {
            return this.regionName;
        }

        public int regionId;
        public int parentId;
        public String regionName;
    }
}

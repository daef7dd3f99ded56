/*
 * Converts between an int bit field and the array items whose getIndex bit is set. With indexes 0
 * and 2, getBitFields gives 1|4 = 5, and getList(5) returns those two items in array order; set
 * bits that match no item are dropped.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import java.util.ArrayList;
import java.util.List;

import ru.velsalin.gpsmonitorNew.presenter.vo.IWithIndex;

public class Converter<T extends IWithIndex> {

    private final T[] allItems;

    public Converter(T[] allItems) {
        this.allItems = allItems;
    }

    /**
     * Indexes must be 0 to 31, because Java masks int shift counts, so index 32 would alias bit 0.
     */
    private int getMask (T item) {
        return 1 << item.getIndex();
    }

    public List<T> getList(int bf) {
        List<T> result=new ArrayList<>();
        for (T item: allItems) {
            int mask = getMask(item);
            if ((bf & mask)!=0) {
                result.add(item);
            }
        }
        return result;
    }


    public int getBitFields(List<T> list) {
        int bf=0;
        for (T item : list) {
            bf|=getMask(item);
        }
        return bf;
    }
}

/*
 * Returns a randomly chosen mipmap image resource id from a fixed array on each call; the index is
 * always below the array length.
 */
package com.quavinor.android.constants;

import com.quavinor.android.R;

public class RandomId {
    public static int ids[] = {
            R.mipmap.img_mad,
            R.mipmap.img_mad01,
            R.mipmap.img_mad02,
            R.mipmap.img_mad04,
    };

    public static int getRandomId() {
        int length = (int) (Math.random() * ids.length);
        return ids[length];
    }
}

/*
 * Returns one of the four mipmap resource ids in ids, chosen uniformly at random by getRandomId.
 */
package com.quavinor.android.common;

import com.quavinor.android.R;

public class RandomId {
    public static int[] ids = new int[]{R.mipmap.img_mad,R.mipmap.img_mad01,R.mipmap.img_mad02,R.mipmap.img_mad04};
    public static int getRandomId(){
        int i = (int) (Math.random()*ids.length);
        return ids[i];
    }
}

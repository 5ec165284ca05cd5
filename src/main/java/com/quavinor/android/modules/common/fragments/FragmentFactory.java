/*
 * Hands out pager and tab fragments by position, keeping one static map per screen group. Each
 * method returns the stored fragment for a position if it exists and is not added. Otherwise it
 * builds the fragment chosen by position, stores it under that position, and returns it. The maps
 * live as long as the class; AttentionFrag clears guanzhuFragments in its onDestroy.
 */
package com.quavinor.android.modules.common.fragments;

import android.support.v4.app.Fragment;

import com.quavinor.android.modules.Download.fragment.VpDownFinishFragment;
import com.quavinor.android.modules.Download.fragment.VpDownloadFragment;
import com.quavinor.android.modules.Personal.fragment.VpCanUseFragment;
import com.quavinor.android.modules.Personal.fragment.VpProductCouponsFragment;
import com.quavinor.android.modules.Personal.fragment.VpStoreCouponsFragment;
import com.quavinor.android.modules.Personal.fragment.VpUsedFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment 工厂类
 */
public class FragmentFactory {

	/**
	 * These static maps keep the last instance made for each position. A caller gets that object
	 * back while no screen holds it; one that is added to a screen gets a new instance instead, and
	 * a screen empties its map when it is destroyed.
	 */
	public static Map<Integer, Fragment> fragments = new HashMap<Integer, Fragment>();
	/**
	 * Keys are tab positions; each map is read and written by its own factory method below.
	 */
	public static Map<Integer, Fragment> couponsFragments = new HashMap<Integer, Fragment>();
	public static Map<Integer, Fragment> youhuiquanFragments = new HashMap<Integer, Fragment>();
	public static Map<Integer, Fragment> guanzhuFragments = new HashMap<Integer, Fragment>();
	public static Map<Integer, Fragment> videoManagerFragments = new HashMap<Integer, Fragment>();

	/**
	 * Position 0 gives JingxuanFrag, 1 AttentionFrag, 2 CaptureFrag, 3 CartFrag and 4 MeFrag.
	 * Example: while the stored CartFrag for 3 is added, another call for 3 builds a new CartFrag
	 * and replaces the map entry.
	 */
	public static Fragment newInstance(int position) {
		Fragment mFragment = fragments.get(position);
		// isAdded is true while a fragment is attached to an activity, so an attached instance is
		// not handed out a second time.
		if (mFragment != null && !mFragment.isAdded()) {
			return mFragment;
		} else {
			if (position == 0) {
				mFragment = new JingxuanFrag();
			} else if (position == 1) {
				mFragment = new AttentionFrag();
			} else if (position == 2) {
				mFragment = new CaptureFrag();
			} else if (position == 3) {
				mFragment = new CartFrag();
			} else if (position == 4) {
				mFragment = new MeFrag();
			}

			fragments.put(position, mFragment);
			return mFragment;
		}
	}

	//我的优惠卷
	public static Fragment newCouponsInstance(int position) {
		// Position 0 gives VpProductCouponsFragment and 1 gives VpStoreCouponsFragment.
		Fragment mFragment = couponsFragments.get(position);
		if (mFragment != null && !mFragment.isAdded()) {
			return mFragment;
		} else {
			if (position == 0) {
				mFragment = new VpProductCouponsFragment();
			} else if (position == 1) {
				mFragment = new VpStoreCouponsFragment();
			}
			couponsFragments.put(position, mFragment);
			return mFragment;
		}
	}

	//优惠券
	public static Fragment newYouhuiquanInstance(int position) {
		// Position 0 gives VpCanUseFragment and 1 gives VpUsedFragment.
		Fragment mFragment = youhuiquanFragments.get(position);
		if (mFragment != null && !mFragment.isAdded()) {
			return mFragment;
		} else {
			if (position == 0) {
				mFragment = new VpCanUseFragment();
			} else if (position == 1) {
				mFragment =new VpUsedFragment();
			}
			youhuiquanFragments.put(position, mFragment);
			return mFragment;
		}
	}

	//关注
	public static Fragment newGuanzhuInstance(int position) {
		// Serves AttentionFrag's pager: position 0 is VpMadianFragment and 1 is VpBobaFragment.
		Fragment mFragment = guanzhuFragments.get(position);
		if (mFragment != null && !mFragment.isAdded()) {
			return mFragment;
		} else {
			if (position == 0) {
				mFragment = new VpMadianFragment();
			} else if (position == 1) {
				mFragment = new VpBobaFragment();
			}
			guanzhuFragments.put(position, mFragment);
			return mFragment;
		}
	}

	//下载管理
	public static Fragment newVideoManagerInstance(int position) {
		// Position 0 gives VpDownloadFragment and 1 gives VpDownFinishFragment.
		Fragment mFragment = videoManagerFragments.get(position);

		if (mFragment != null && !mFragment.isAdded()) {
			return mFragment;
		} else {
			if (position == 0) {
				mFragment = new VpDownloadFragment();
			} else if (position == 1) {
				mFragment = new VpDownFinishFragment();
			}
			videoManagerFragments.put(position, mFragment);
			return mFragment;
		}
	}
}

/*
 * Declares the state for a 320*210 large-image native ad: the ad object, its data, an AQuery
 * helper, and the host Activity and Context, with no methods.
 */
package main.org.cocos2dx.javascript.ad;

import android.app.Activity;
import android.content.Context;

import com.androidquery.AQuery;
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;

/**
 * 信息流 320*210 大图
 */
public class NativeAdvance320X210Activity {
    private static final String TAG = NativeAdvance320X210Activity.class.getSimpleName();

    private NativeAdvanceAd mNativeAdvanceAd;
    private INativeAdvanceData mINativeAdData;

    private AQuery mAQuery;


    private Activity app = null;
    private Context ctx = null;

}

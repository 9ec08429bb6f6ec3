/*
 * Holds the signed-in client's values in memory for the life of the process. onCreate sets the
 * static instance, so getInstance returns null until the application has been created. It also
 * fills the marital-status choices in order, picks a resolution bucket from screen density, and
 * restores party id, contact id, email and username from OfaSharedPreferences. Every other value
 * is set by callers at run time and is lost when the process ends. getBroadcastManager gives the
 * in-process broadcaster the adapters use for "UpdateView".
 */
package com.DalneTor.application;

import android.app.Application;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.DalneTor.model.response.TermsAndConditionResponse;
import com.DalneTor.util.Constant;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The application: app-wide values of the signed-in client, kept while the process lives. */
public class OFAApplication extends Application {
    private static OFAApplication instance;

    /**
     * Set by SplashActivity after getUser succeeds, and passed to later API calls.
     */
    private String strToken;
    private String PIN;
    private Integer partyId;
    private Integer contactId;
    private String strEmailId;
    private String strUserName;
    private String nameWithSalutation;
    private boolean isAppBackground;
    private boolean contactHasIin;
    private boolean contactHasUcc;
    private List<String> clientAllowedTxnAccess;
    private List<String> clientAllowedPlatformEngin;
    private String clientDefaultEngin;
    private int unreadNotificaitonCount;
    private TermsAndConditionResponse termsAndConditionResponse;
    /**
     * getMemberNameHashMap returns this live map, so changes by any caller are seen by all.
     */
    private final Map<Integer, String> memberNameHashMap = new HashMap<>();
    /**
     * A LinkedHashMap keeps insertion order, so the spinner lists the placeholder first.
     */
    private final LinkedHashMap<String, String> maritalStatus = new LinkedHashMap<>();

    public static OFAApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // spinner order: a placeholder, then the codes 13001..13004
        maritalStatus.put("0", "Select");
        maritalStatus.put("13001", "Single");
        maritalStatus.put("13002", "Married");
        maritalStatus.put("13003", "Divorced");
        maritalStatus.put("13004", "Widowed");
        int dpi = getResources().getDisplayMetrics().densityDpi;
        // Examples: 480 dpi or more gives "xxhdpi"; 420 dpi gives "xhdpi", since it is at least
        // 320; 240 dpi gives "hdpi". Anything below 320 gives "hdpi".
        Constant.RESOLUTIONTYPE = dpi >= 480 ? "xxhdpi" : dpi >= 320 ? "xhdpi" : "hdpi";
        // Missing keys give null. A value stored with another type throws ClassCastException,
        // which is caught and leaves the later fields unset. For example, a bad "contactId" keeps
        // partyId but leaves contactId, email and username null.
        try {
            partyId = (Integer) OfaSharedPreferences.getObject("partyId");
            contactId = (Integer) OfaSharedPreferences.getObject("contactId");
            strEmailId = (String) OfaSharedPreferences.getObject("emailId");
            strUserName = (String) OfaSharedPreferences.getObject("username");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LocalBroadcastManager getBroadcastManager() {
        // LocalBroadcastManager.getInstance returns one shared manager per process, so calling
        // this repeatedly gives the same object.
        return LocalBroadcastManager.getInstance(this);
    }

    public String getStrToken() {
        return strToken;
    }

    public void setStrToken(String strToken) {
        this.strToken = strToken;
    }

    public void setPIN(String PIN) {
        this.PIN = PIN;
    }

    public Integer getPartyId() {
        return partyId;
    }

    public void setPartyId(Integer partyId) {
        this.partyId = partyId;
    }

    public Integer getContactId() {
        return contactId;
    }

    public void setContactId(Integer contactId) {
        this.contactId = contactId;
    }

    public String getStrEmailId() {
        return strEmailId;
    }

    public void setStrEmailId(String strEmailId) {
        this.strEmailId = strEmailId;
    }

    public String getStrUserName() {
        return strUserName;
    }

    public void setStrUserName(String strUserName) {
        this.strUserName = strUserName;
    }

    public void setNameWithSalutation(String nameWithSalutation) {
        this.nameWithSalutation = nameWithSalutation;
    }

    public boolean isAppBackground() {
        return isAppBackground;
    }

    public void setIsAppBackground(boolean isAppBackground) {
        this.isAppBackground = isAppBackground;
    }

    public void setContactHasIin(boolean contactHasIin) {
        this.contactHasIin = contactHasIin;
    }

    public void setContactHasUcc(boolean contactHasUcc) {
        this.contactHasUcc = contactHasUcc;
    }

    public void setClientAllowedTxnAccess(List<String> clientAllowedTxnAccess) {
        this.clientAllowedTxnAccess = clientAllowedTxnAccess;
    }

    public void setClientAllowedPlatformEngin(List<String> clientAllowedPlatformEngin) {
        this.clientAllowedPlatformEngin = clientAllowedPlatformEngin;
    }

    public void setClientDefaultEngin(String clientDefaultEngin) {
        this.clientDefaultEngin = clientDefaultEngin;
    }

    public int getUnreadNotificaitonCount() {
        return unreadNotificaitonCount;
    }

    /** The signed-in contact's id, sent as the user id of the insight hit count. */
    public Integer getInsightUserId() {
        return contactId;
    }

    public TermsAndConditionResponse getTermsAndConditionResponse() {
        return termsAndConditionResponse;
    }

    public void setTermsAndConditionResponse(TermsAndConditionResponse termsAndConditionResponse) {
        this.termsAndConditionResponse = termsAndConditionResponse;
    }

    public Map<Integer, String> getMemberNameHashMap() {
        return memberNameHashMap;
    }

    /**
     * This map view is backed by the LinkedHashMap, so iteration keeps the spinner order.
     */
    public Map<String, String> getMaritalStatus() {
        return maritalStatus;
    }
}

/*
 * Declares the HTTP endpoints the app talks to as a Retrofit service interface; a Retrofit
 * instance turns each method into a Call, and the caller runs it with execute or enqueue. Most
 * methods take the same five String headers in the order Content-Type, Token, merchantId, macId,
 * buId, then one JSON body that is either a loose string map or a typed request model. The
 * converter serializes that body and parses the reply into the declared response type. Some paths
 * are bound to more than one method with different body or response types, and some method names
 * are overloaded. A Call object can run only once, so a repeated request needs clone() or a fresh
 * call to the method. Nothing here holds state.
 */
package com.DalneTor.callback;

import com.DalneTor.model.request.ActNowDelete;
import com.DalneTor.model.request.ActionableActNow;
import com.DalneTor.model.request.AssetRequest;
import com.DalneTor.model.request.AssetTransList;
import com.DalneTor.model.request.BSERedeemRequest;
import com.DalneTor.model.request.BseSwitchRequest;
import com.DalneTor.model.request.ClientIINRequest;
import com.DalneTor.model.request.EmailAssetTrans;
import com.DalneTor.model.request.FreshBsePurchase;
import com.DalneTor.model.request.FreshPurchase;
import com.DalneTor.model.request.GetSchemeName;
import com.DalneTor.model.request.IINRequest;
import com.DalneTor.model.request.IINResponseModel;
import com.DalneTor.model.request.InboxDelete;
import com.DalneTor.model.request.InsuranceRequest;
import com.DalneTor.model.request.LiabilityRequest;
import com.DalneTor.model.request.MFCornerDetailRequest;
import com.DalneTor.model.request.NewPurchaseRequest;
import com.DalneTor.model.request.PartnerRedeem;
import com.DalneTor.model.request.Redeem;
import com.DalneTor.model.request.SaveInsuranceRequest;
import com.DalneTor.model.request.SaveReferClientContactRequest;
import com.DalneTor.model.request.SchemeRequest;
import com.DalneTor.model.request.SwitchProductCodeRequest;
import com.DalneTor.model.request.SwitchReq;
import com.DalneTor.model.request.SwitchToSchemeRequest;
import com.DalneTor.model.request.TransactSchemeRequest;
import com.DalneTor.model.request.TrxnStatusRequest;
import com.DalneTor.model.request.UpdateProfile;
import com.DalneTor.model.response.AMCResponse;
import com.DalneTor.model.response.APINotForSIP.SipStpResponse;
import com.DalneTor.model.response.ARNListResponse;
import com.DalneTor.model.response.ActNowDeleteResponse;
import com.DalneTor.model.response.ActionableActNowResponse;
import com.DalneTor.model.response.ActivateResponse;
import com.DalneTor.model.response.AmcListBSEResponse;
import com.DalneTor.model.response.AssetTransListRes;
import com.DalneTor.model.response.AssetsListResponse;
import com.DalneTor.model.response.AssetsListResponseZeroFolio;
import com.DalneTor.model.response.AssetsRes;
import com.DalneTor.model.response.AuthorizeResponse;
import com.DalneTor.model.response.BSERedeemResponse;
import com.DalneTor.model.response.ClientIINResponse;
import com.DalneTor.model.response.ClientUCCResponse;
import com.DalneTor.model.response.CompanyNameResponse;
import com.DalneTor.model.response.Creation_BSEcodeValuesResponse;
import com.DalneTor.model.response.DeleteAskMeChat;
import com.DalneTor.model.response.EmailAssetTransRes;
import com.DalneTor.model.response.FixedAssetTypeResponse;
import com.DalneTor.model.response.GetBseSIPFrequency;
import com.DalneTor.model.response.GetChatDetail;
import com.DalneTor.model.response.GetPushNotificationFlag;
import com.DalneTor.model.response.GetSchemeNameResponse;
import com.DalneTor.model.response.GetTokenResponse;
import com.DalneTor.model.response.GoalDeleteResponse;
import com.DalneTor.model.response.GoalFolioResponse;
import com.DalneTor.model.response.GoalResponse;
import com.DalneTor.model.response.InboxDeleteResponse;
import com.DalneTor.model.response.InboxResponse;
import com.DalneTor.model.response.InsuranceCompanyNameListResponse;
import com.DalneTor.model.response.InsuranceListResponse;
import com.DalneTor.model.response.InvestorDetailDataResponse;
import com.DalneTor.model.response.KnowledgeBoxRes;
import com.DalneTor.model.response.LiabilityRes;
import com.DalneTor.model.response.MFCornerDetail;
import com.DalneTor.model.response.MasterDataResponse;
import com.DalneTor.model.response.NetworthSipFreq;
import com.DalneTor.model.response.NetworthTypeValue;
import com.DalneTor.model.response.NewPurchaseBseResponse;
import com.DalneTor.model.response.NewPurchaseResponse;
import com.DalneTor.model.response.NomineeResponse;
import com.DalneTor.model.response.OFARecommendationList;
import com.DalneTor.model.response.OfaInsightResponse;
import com.DalneTor.model.response.PartnerInfoResponse;
import com.DalneTor.model.response.PartnerRedeemResponse;
import com.DalneTor.model.response.PartnerTransactionListResponse;
import com.DalneTor.model.response.PolicyListResponse;
import com.DalneTor.model.response.PortFolioResponse;
import com.DalneTor.model.response.PortfolioResponseFragment;
import com.DalneTor.model.response.ProfileResponse;
import com.DalneTor.model.response.PushNotificationDetailResponse;
import com.DalneTor.model.response.RaiseInsightCount;
import com.DalneTor.model.response.ReconciliationResponse;
import com.DalneTor.model.response.RedeemRes;
import com.DalneTor.model.response.ResetAttrValForDividendResponse;
import com.DalneTor.model.response.ResubmitTransactionResponse;
import com.DalneTor.model.response.SaveInsuranceResponse;
import com.DalneTor.model.response.SaveOnlineTransactionResponse;
import com.DalneTor.model.response.SaveReferClientContactResponse;
import com.DalneTor.model.response.SchemeInvestorDataModel;
import com.DalneTor.model.response.SchemeNameRedeemResponse;
import com.DalneTor.model.response.SchemeResponse;
import com.DalneTor.model.response.SchemeResponseForAmc;
import com.DalneTor.model.response.SendNotification;
import com.DalneTor.model.response.SetUpPinResponse;
import com.DalneTor.model.response.SetupPushNotifcationResponse;
import com.DalneTor.model.response.ShareResponse;
import com.DalneTor.model.response.SipStpRptResponse;
import com.DalneTor.model.response.StatusResponse;
import com.DalneTor.model.response.SwitchProductCodeResponse;
import com.DalneTor.model.response.SwitchRes;
import com.DalneTor.model.response.SwitchToSchemeResponse;
import com.DalneTor.model.response.TermsAndConditionResponse;
import com.DalneTor.model.response.TermsRes;
import com.DalneTor.model.response.TransactSchemeResponse;
import com.DalneTor.model.response.TrxnStatusResponse;
import com.DalneTor.model.response.UmrnBankListResponse;
import com.DalneTor.model.response.UpdateProfileResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Every path below is relative, so Retrofit resolves it against the base URL of the instance that
 * creates this interface. Header arguments bind by position, not by Java name, so callers must
 * keep the order each method declares. Per Retrofit's rules, a header whose value is null is left
 * out of the request rather than sent empty.
 */
public interface OFAAPI {

    @POST("api/V2/clientapp/authorize")
    Call<AuthorizeResponse> authorize(
            @Header("Content-Type") String contentType,
            @Header("Token") String token,
            @Header("merchantId") String merchantId,
            @Header("macId") String macId,
            @Header("buId") String buId,
            @Body HashMap<String, String> parameters);

    /**
     * Uses the same "1015" path prefix as getUser, activate and setUpPin; the header set and map
     * body match authorize's, only the path and the parsed MasterDataResponse differ.
     */
    @POST("1015/sync/masterData")
    Call<MasterDataResponse> getMasterData(
            @Header("Content-Type") String contentType,
            @Header("Token") String token,
            @Header("merchantId") String merchantId,
            @Header("macId") String macId,
            @Header("buId") String buId,
            @Body HashMap<String, String> parameters);

    @GET("1015/security/getToken/{merchantId}")
    Call<GetTokenResponse> getUser(@Path("merchantId") String user);

    /**
     * First of two getSchemeList overloads. Java picks the overload from the static type of the
     * last argument: a TransactSchemeRequest selects this nmf/schemeList call, and a HashMap
     * selects the one below, with a different path and response. A bare null literal there is
     * ambiguous and will not compile.
     */
    @POST("nmf/schemeList")
    Call<TransactSchemeResponse> getSchemeList(@Header("Content-Type") String contentType,
                                               @Header("Token") String token,
                                               @Header("merchantId") String merchantId,
                                               @Header("macId") String macId,
                                               @Header("buId") String buId,
                                               @Body TransactSchemeRequest parameters);

    /**
     * Reached only when the body's static type is HashMap<String, String>. The reply is parsed as
     * SchemeResponseForAmc, not the TransactSchemeResponse of the other overload, so the two
     * results can't be handled by the same code.
     */
    @POST("v1/client/getMutualFundProduct")
    Call<SchemeResponseForAmc> getSchemeList(@Header("Content-Type") String contentType,
                                             @Header("Token") String token,
                                             @Header("merchantId") String merchantId,
                                             @Header("macId") String macId,
                                             @Header("buId") String buId,
                                             @Body HashMap<String, String> parameters);
    /**
     * Parses the reply into the same TransactSchemeResponse model as the nmf/schemeList overload,
     * so code that shows that model can take either source. This one takes a plain map instead of
     * a typed request.
     */
    @POST("bse/schemeListForBSE")
    Call<TransactSchemeResponse> getSchemeBSEList(@Header("Content-Type") String contentType,
                                               @Header("Token") String token,
                                               @Header("merchantId") String merchantId,
                                               @Header("macId") String macId,
                                               @Header("buId") String buId,
                                               @Body HashMap<String, String> params);
    /**
     * Reuses IINRequest as its body, the same model getIINList and createiin send, so a field
     * added there for one endpoint also goes out on this one.
     */
    @POST("api/v3/partner/productList")
    Call<OFARecommendationList> getMFCornerList(@Header("Content-Type") String contentType,
                                                @Header("Token") String token,
                                                @Header("merchantId") String merchantId,
                                                @Header("macId") String macId,
                                                @Header("buId") String buId,
                                                @Body IINRequest parameters);

    /**
     * Posts the ActNowDelete model to the updateTrxnStatus path; what the server does with it is
     * decided by the body's fields, and the reply is read as ActNowDeleteResponse.
     */
    @POST("v1/client/updateTrxnStatus")
    Call<ActNowDeleteResponse> deleteActNowTrxn(
            @Header("Content-Type") String contentType,
            @Header("Token") String token,
            @Header("merchantId") String merchantId,
            @Header("macId") String macId,
            @Header("buId") String buId,
            @Body ActNowDelete parameters);

    /**
     * Returns the same AmcListResponse model as getAmcList further down, which posts to
     * v1/client/getAMCList. The two method names differ only in letter case, so a slip in case
     * silently calls the other endpoint.
     */
    @POST("nmf/amcList")
    Call<AmcListResponse> getAMCList(@Header("Content-Type") String contentType,
                                     @Header("Token") String token,
                                     @Header("merchantId") String merchantId,
                                     @Header("macId") String macId,
                                     @Header("buId") String buId,
                                     @Body HashMap<String, String> parameters);

    /**
     * BSE counterpart of getAMCList with its own AmcListBSEResponse model; same header order and
     * map body.
     */
    @POST("bse/bseAmcList")
    Call<AmcListBSEResponse> getAMCBSEList(@Header("Content-Type") String contentType,
                                     @Header("Token") String token,
                                     @Header("merchantId") String merchantId,
                                     @Header("macId") String macId,
                                     @Header("buId") String buId,
                                     @Body HashMap<String, String> parameters);
    /**
     * Folio listing under api/v4; getAssetsListZeroFolio targets the folioWithZero path beside it
     * and parses into a separate AssetsListResponseZeroFolio model, so the two results are not
     * interchangeable.
     */
    @POST("api/v4/client/folio")
    Call<AssetsListResponse> assetList(
            @Header("Content-Type") String contentType,
            @Header("Token") String token,
            @Header("merchantId") String merchantId,
            @Header("macId") String macId,
            @Header("buId") String buId,
            @Body HashMap<String, String> parameters);

    /**
     * Map-bodied request whose reply is parsed as ARNListResponse; the keys the server expects are
     * set by the caller.
     */
    @POST("v1/client/partner")
    Call<ARNListResponse> getARNList(
            @Header("Content-Type") String contentType,
            @Header("Token") String token,
            @Header("merchantId") String merchantId,
            @Header("macId") String macId,
            @Header("buId") String buId,
            @Body HashMap<String, String> parameters);

    /**
     * First newPurchase overload: a FreshPurchase body posts to nmf/savePurchase. The overload
     * taking NewPurchaseRequest posts to v1/MF/purchase; both parse NewPurchaseResponse, so the
     * argument's static type alone decides which server path receives the order.
     */
    @POST("nmf/savePurchase")
    Call<NewPurchaseResponse> newPurchase(
            @Header("Content-Type") String contentType,
            @Header("Token") String token,
            @Header("merchantId") String merchantId,
            @Header("macId") String macId,
            @Header("buId") String buId,
            @Body FreshPurchase freshPurchase);

    /**
     * Shares the bse/savePurchase path with getPartnerBSERedeem. The two differ only in body model
     * (FreshBsePurchase here, BSERedeemRequest there) and in the response model used to read the
     * reply.
     */
    @POST("bse/savePurchase")
    Call<NewPurchaseBseResponse> newPurchaseBSE(
            @Header("Content-Type") String contentType,
            @Header("Token") String token,
            @Header("merchantId") String merchantId,
            @Header("macId") String macId,
            @Header("buId") String buId,
            @Body FreshBsePurchase freshBsePurchase);
    /**
     * Sends the typed GetSchemeName body to the bseV2 path; the reply model GetSchemeNameResponse
     * is also used by getSchemeNameRedeemBSE.
     */
    @POST("bseV2/addToList")
    Call<GetSchemeNameResponse> getSchemeNameBSE(
            @Header("Content-Type") String contentType,
            @Header("Token") String token,
            @Header("merchantId") String merchantId,
            @Header("macId") String macId,
            @Header("buId") String buId,
            @Body GetSchemeName getSchemeName
            );

    /**
     * The body parameter's type is SchemeNameRedeemResponse; the converter serializes whatever
     * fields that object holds. The reply is parsed into the same GetSchemeNameResponse as
     * getSchemeNameBSE.
     */
    @POST("bse/addToListForRedeem")
    Call<GetSchemeNameResponse> getSchemeNameRedeemBSE(
            @Header("Content-Type") String contentType,
            @Header("Token") String token,
            @Header("merchantId") String merchantId,
            @Header("macId") String macId,
            @Header("buId") String buId,
            @Body SchemeNameRedeemResponse schemeNameRedeem
            );

    /**
     * Switch-side counterpart of the two addToList calls above, with its own
     * SwitchProductCodeRequest body and SwitchProductCodeResponse reply.
     */
    @POST("bse/addToListForSwitch")
    Call<SwitchProductCodeResponse> getSchemeNameSwitchBSE(
            @Header("Content-Type") String contentType,
            @Header("Token") String token,
            @Header("merchantId") String merchantId,
            @Header("macId") String macId,
            @Header("buId") String buId,
            @Body SwitchProductCodeRequest switchProductCodeRequest
    );

    /**
     * Same path as newPurchaseBSE, so the server tells a redeem from a purchase only by the
     * BSERedeemRequest body's content; the reply is read as BSERedeemResponse.
     */
    @POST("bse/savePurchase")
    Call<BSERedeemResponse> getPartnerBSERedeem(
            @Header("Content-Type") String contentType,
            @Header("Token") String token,
            @Header("merchantId") String merchantId,
            @Header("macId") String macId,
            @Header("buId") String buId,
            @Body BSERedeemRequest bseRedeemRequest
    );
    /**
     * Parses the switch reply into BSERedeemResponse, the same model as getPartnerBSERedeem, so
     * redeem and switch results can go through one handler.
     */
    @POST("bse/switch")
    Call<BSERedeemResponse> switchToSchemeBSE(
            @Header("Content-Type") String contentType,
            @Header("Token") String token,
            @Header("merchantId") String merchantId,
            @Header("macId") String macId,
            @Header("buId") String buId,
            @Body BseSwitchRequest parameters
    );
    /**
     * Non-BSE redeem, posting a PartnerRedeem body to nmf/redeemException and reading
     * PartnerRedeemResponse.
     */
    @POST("nmf/redeemException")
    Call<PartnerRedeemResponse> getPartnerRedeem(
            @Header("Content-Type") String contentType,
            @Header("Token") String token,
            @Header("merchantId") String merchantId,
            @Header("macId") String macId,
            @Header("buId") String buId,
            @Body PartnerRedeem partnerRedeem
    );
    /**
     * Non-BSE switch, the nmf counterpart of switchToSchemeBSE, with its own SwitchToSchemeRequest
     * body and SwitchToSchemeResponse reply.
     */
    @POST("nmf/switchException")
    Call<SwitchToSchemeResponse> switchToScheme(
            @Header("Content-Type") String contentType,
            @Header("Token") String token,
            @Header("merchantId") String merchantId,
            @Header("macId") String macId,
            @Header("buId") String buId,
            @Body SwitchToSchemeRequest switchToSchemeRequest
    );

    /**
     * Map-bodied request under the api/v2/partner prefix, read as PartnerInfoResponse.
     */
    @POST("api/v2/partner/partnerInfo")
    Call<PartnerInfoResponse> getPartnerInfo(
            @Header("Content-Type") String contentType,
            @Header("Token") String token,
            @Header("merchantId") String merchantId,
            @Header("macId") String macId,
            @Header("buId") String buId,
            @Body HashMap<String, String> parameters
    );

    /**
     * Posts to v1/client/trxnRegister, as getTransactionStatus does. Here the body is
     * ActionableActNow and the reply is read as ActionableActNowResponse; the body content is what
     * sets the two requests apart.
     */
    @POST("v1/client/trxnRegister")
    Call<ActionableActNowResponse> getActNowTrans(
            @Header("Content-Type") String contentType,
            @Header("Token") String token,
            @Header("merchantId") String merchantId,
            @Header("macId") String macId,
            @Header("buId") String buId,
            @Body ActionableActNow parameters
    );

    /**
     * Same trxnRegister path as getActNowTrans but with a TrxnStatusRequest body and
     * TrxnStatusResponse parsing, so a change to that path's server contract affects both methods.
     */
    @POST("v1/client/trxnRegister")
    Call<TrxnStatusResponse> getTransactionStatus(
            @Header("Content-Type") String contentType,
            @Header("Token") String token,
            @Header("merchantId") String merchantId,
            @Header("macId") String macId,
            @Header("buId") String buId,
            @Body TrxnStatusRequest parameters
    );
    /**
     * Zero-folio variant of assetList; same map body and header order, separate response model.
     */
    @POST("api/v4/client/folioWithZero")
    Call<AssetsListResponseZeroFolio> getAssetsListZeroFolio(
            @Header("Content-Type") String contentType,
            @Header("Token") String token,
            @Header("merchantId") String merchantId,
            @Header("macId") String macId,
            @Header("buId") String buId,
            @Body HashMap<String, String> parameters
    );

    /**
     * Header order differs from every other method here: buId comes before merchantId. All five
     * are Strings, so a caller that copies the usual order compiles fine but sends each value
     * under the other header's name.
     */
    @POST("1015/V2/clientapp/activate")
    Call<ActivateResponse> activate(
            @Header("Content-Type") String contentType,
            @Header("Token") String token,
            @Header("buId") String buId,
            @Header("merchantId") String merchantId,
            @Header("macId") String macId,
            @Body HashMap<String, String> parameters
    );

    /**
     * Map-bodied call to v1/client/amc, read as AMCResponse, a model separate from the
     * AmcListResponse that getAMCList and getAmcList use.
     */
    @POST("v1/client/amc")
    Call<AMCResponse> getAmc(
            @Header("Content-Type") String contentType,
            @Header("Token") String token,
            @Header("merchantId") String merchantId,
            @Header("macId") String macId,
            @Header("buId") String buId,
            @Body HashMap<String, String> parameters );

    /**
     * UCC list under the api/v4/partner prefix with a plain map body; getClientIINList below does
     * the same job for IINs but takes a typed ClientIINRequest.
     */
    @POST("api/v4/partner/ucc/list")
    Call<ClientUCCResponse> getClientUCCList(@Header("Content-Type") String contentType,
                                             @Header("Token") String token,
                                             @Header("merchantId") String merchantId,
                                             @Header("macId") String macId,
                                             @Header("buId") String buId,
                                             @Body HashMap<String, String> params);

    /**
     * Typed-body counterpart to the UCC list; the reply is read as ClientIINResponse.
     */
    @POST("nmf/IINList")
    Call<ClientIINResponse> getClientIINList(@Header("Content-Type") String contentType,
                                             @Header("Token") String token,
                                             @Header("merchantId") String merchantId,
                                             @Header("macId") String macId,
                                             @Header("buId") String buId,
                                             @Body ClientIINRequest params);

    /**
     * Posts a map to the bseV2 UMRN list path and parses UmrnBankListResponse.
     */
    @POST("bseV2/getUMRNList")
    Call<UmrnBankListResponse> getClientUMRNBankDetails(@Header("Content-Type") String contentType,
                                             @Header("Token") String token,
                                             @Header("merchantId") String merchantId,
                                             @Header("macId") String macId,
                                             @Header("buId") String buId,
                                             @Body HashMap<String, String> params);

    /**
     * Uses the v2 transaction register under nmf, separate from the v1/client/trxnRegister path
     * used by getActNowTrans and getTransactionStatus.
     */
    @POST("nmf/v2/transactionRegister")
    Call<PartnerTransactionListResponse> getPartnerTransactionList(@Header("Content-Type") String contentType,
                                                                   @Header("Token") String token,
                                                                   @Header("merchantId") String merchantId,
                                                                   @Header("macId") String macId,
                                                                   @Header("buId") String buId,
                                                                   @Body HashMap<String, String> params);

    /**
     * First of two schemefactV2 calls; both take map bodies, but this one parses
     * SchemeInvestorDataModel.
     */
    @POST("schemefactV2/getSchemeFactSheetData")
    Call<SchemeInvestorDataModel> getSchemeInvestorData(@Header("Content-Type") String contentType,
                                                        @Header("Token") String token,
                                                        @Header("merchantId") String merchantId,
                                                        @Header("macId") String macId,
                                                        @Header("buId") String buId,
                                                        @Body HashMap<String, String> params);
    /**
     * Same schemefactV2 prefix as getSchemeInvestorData but a different path and reply model
     * (InvestorDetailDataResponse), so the two can't be swapped.
     */
    @POST("schemefactV2/getInvestorDetailData")
    Call<InvestorDetailDataResponse> getSchemeInvestorDataClient(@Header("Content-Type") String contentType,
                                                        @Header("Token") String token,
                                                        @Header("merchantId") String merchantId,
                                                        @Header("macId") String macId,
                                                        @Header("buId") String buId,
                                                        @Body HashMap<String, String> params);
    /**
     * Reads the in-app list as InboxResponse, the model getReadNotifications and getInbox also
     * return, so one adapter can show all three results.
     */
    @POST("v1/client/inapp/list")
    Call<InboxResponse> getUnReadNotifications(@Header("Content-Type") String contentType,
                                                @Header("Token") String token,
                                                @Header("merchantId") String merchantId,
                                                @Header("macId") String macId,
                                                @Header("buId") String buId,
                                                @Body HashMap<String, String> params);

    /**
     * Posts to the update path, not a read path, and parses the reply into the same InboxResponse
     * as the list call.
     */
    @POST("v1/client/inapp/update")
    Call<InboxResponse> getReadNotifications(@Header("Content-Type") String contentType,
                                             @Header("Token") String token,
                                             @Header("merchantId") String merchantId,
                                             @Header("macId") String macId,
                                             @Header("buId") String buId,
                                             @Body HashMap<String, String> params);


    /**
     * Map-bodied call under api/v4 whose reply is parsed as ReconciliationResponse.
     */
    @POST("api/v4/client/reconAndVersionData")
    Call<ReconciliationResponse> getReconAlert(@Header("Content-Type") String contentType,
                                               @Header("Token") String token,
                                               @Header("merchantId") String merchantId,
                                               @Header("macId") String macId,
                                               @Header("buId") String buId,
                                               @Body HashMap<String, String> params);

    /**
     * Posts a map to the partner setupPushNotification path; the reply is read as
     * SetupPushNotifcationResponse, spelled as in that class's name.
     */
    @POST("api/partner/setupPushNotification")
    Call<SetupPushNotifcationResponse> setUpPushNotification(@Header("Content-Type") String contentType,
                                                             @Header("Token") String token,
                                                             @Header("merchantId") String merchantId,
                                                             @Header("macId") String macId,
                                                             @Header("buId") String buId,
                                                             @Body HashMap<String, String> params);
    /**
     * Despite the name, sends a POST like the rest; it reads the flag set up by the method above
     * into GetPushNotificationFlag.
     */
    @POST("api/partner/getPushNotificationFlag")
    Call<GetPushNotificationFlag> getUpPushNotification(@Header("Content-Type") String contentType,
                                                             @Header("Token") String token,
                                                             @Header("merchantId") String merchantId,
                                                             @Header("macId") String macId,
                                                             @Header("buId") String buId,
                                                             @Body HashMap<String, String> params);
    /**
     * Path sits under api/client rather than api/partner like the two push calls above; reply
     * parsed as PushNotificationDetailResponse.
     */
    @POST("api/client/getPushNotifyDetails")
    Call<PushNotificationDetailResponse> getPushNotificationDetails(@Header("Content-Type") String contentType,
                                                             @Header("Token") String token,
                                                             @Header("merchantId") String merchantId,
                                                             @Header("macId") String macId,
                                                             @Header("buId") String buId,
                                                             @Body HashMap<String, String> params);
    /**
     * Map-bodied call to getFrequencyAndStatusType whose reply is read as StatusResponse.
     */
    @POST("v1/client/getFrequencyAndStatusType")
    Call<StatusResponse> getStatus(@Header("Content-Type") String contentType,
                                                 @Header("Token") String token,
                                                 @Header("merchantId") String merchantId,
                                                 @Header("macId") String macId,
                                                 @Header("buId") String buId,
                                                 @Body HashMap<String, String> params);
    /**
     * Takes the typed AssetTransList body and parses AssetTransListRes; this is the v1/client/trxn
     * path, separate from trxnRegister.
     */
    @POST("v1/client/trxn")
    Call<AssetTransListRes> transactionList(@Header("Content-Type") String contentType,
                                            @Header("Token") String token,
                                            @Header("merchantId") String merchantId,
                                            @Header("macId") String macId,
                                            @Header("buId") String buId,
                                            @Body AssetTransList params);
    /**
     * Sends the typed EmailAssetTrans body to the report path and reads EmailAssetTransRes.
     */
    @POST("v1/report/clientReport")
    Call<EmailAssetTransRes> clientReport(@Header("Content-Type") String contentType,
                                          @Header("Token") String token,
                                          @Header("merchantId") String merchantId,
                                          @Header("macId") String macId,
                                          @Header("buId") String buId,
                                          @Body EmailAssetTrans params);

    /**
     * Reads the profile with a map body; updateProfile writes through api/v2/client/update with a
     * typed UpdateProfile body.
     */
    @POST("api/v2/client/profile")
    Call<ProfileResponse> profile(@Header("Content-Type") String contentType,
                                  @Header("Token") String token,
                                  @Header("merchantId") String merchantId,
                                  @Header("macId") String macId,
                                  @Header("buId") String buId,
                                  @Body HashMap<String, String> params);

    /**
     * Map-bodied call to v1/client/terms, read as TermsRes, a model separate from
     * termsAndCondition's.
     */
    @POST("v1/client/terms")
    Call<TermsRes> getTerms(@Header("Content-Type") String contentType,
                            @Header("Token") String token,
                            @Header("merchantId") String merchantId,
                            @Header("macId") String macId,
                            @Header("buId") String buId,
                            @Body HashMap<String, String> params);

    @POST("v1/client/termsAndCondition")
    Call<TermsAndConditionResponse> termsAndCondition(@Header("Content-Type") String contentType,
                                                      @Header("Token") String token,
                                                      @Header("merchantId") String merchantId,
                                                      @Header("macId") String macId,
                                                      @Header("buId") String buId);

    /**
     * Map-bodied asset list, parsed as AssetsRes; the two category calls that follow share the
     * v1/client/asset prefix.
     */
    @POST("v1/client/asset/list")
    Call<AssetsRes> getAssetsList(@Header("Content-Type") String contentType,
                                  @Header("Token") String token,
                                  @Header("merchantId") String merchantId,
                                  @Header("macId") String macId,
                                  @Header("buId") String buId,
                                  @Body HashMap<String, String> params);

    /**
     * Posts to the asset ShareProductList path and parses ShareResponse.
     */
    @POST("v1/client/asset/ShareProductList")
    Call<ShareResponse> getShareCategory(@Header("Content-Type") String contentType,
                                  @Header("Token") String token,
                                  @Header("merchantId") String merchantId,
                                  @Header("macId") String macId,
                                  @Header("buId") String buId,
                                  @Body HashMap<String, String> params);

    /**
     * Posts to the asset typelist path and parses FixedAssetTypeResponse.
     */
    @POST("v1/client/asset/typelist")
    Call<FixedAssetTypeResponse> getFixedAssetCategory(@Header("Content-Type") String contentType,
                                         @Header("Token") String token,
                                         @Header("merchantId") String merchantId,
                                         @Header("macId") String macId,
                                         @Header("buId") String buId,
                                         @Body HashMap<String, String> params);
    /**
     * Saves through a typed AssetRequest but reads the reply as InsuranceListResponse, the same
     * model saveInsurance and saveLiability use.
     */
    @POST("v1/client/asset/save")
    Call<InsuranceListResponse> saveAsset(@Header("Content-Type") String contentType,
                                  @Header("Token") String token,
                                  @Header("merchantId") String merchantId,
                                  @Header("macId") String macId,
                                  @Header("buId") String buId,
                                  @Body AssetRequest params);

    /**
     * Reply parsed as CompanyNameResponse, the model shared with getCompany, deleteLiability and
     * deleteInsurance.
     */
    @POST("v1/client/asset/delete")
    Call<CompanyNameResponse> deleleAsset(@Header("Content-Type") String contentType,
                                  @Header("Token") String token,
                                  @Header("merchantId") String merchantId,
                                  @Header("macId") String macId,
                                  @Header("buId") String buId,
                                  @Body HashMap<String, String> params);

    /**
     * The reply type IINResponseModel is imported from the request package, not the response
     * package; the body is the shared IINRequest.
     */
    @POST("v1/client/iin")
    Call<IINResponseModel> getIINList(@Header("Content-Type") String contentType,
                                      @Header("Token") String token,
                                      @Header("merchantId") String merchantId,
                                      @Header("macId") String macId,
                                      @Header("buId") String buId,
                                      @Body IINRequest params);

    /**
     * Same IINRequest body as getIINList, but the reply is read as TermsAndConditionResponse.
     */
    @POST("v1/client/createiin")
    Call<TermsAndConditionResponse> createiin(@Header("Content-Type") String contentType,
                                              @Header("Token") String token,
                                              @Header("merchantId") String merchantId,
                                              @Header("macId") String macId,
                                              @Header("buId") String buId,
                                              @Body IINRequest params);

    /**
     * First of two saveInsurance overloads on the same insurance/save path; an InsuranceRequest
     * argument selects this one and parses InsuranceListResponse.
     */
    @POST("v1/client/insurance/save")
    Call<InsuranceListResponse> saveInsurance(@Header("Content-Type") String contentType,
                                              @Header("Token") String token,
                                              @Header("merchantId") String merchantId,
                                              @Header("macId") String macId,
                                              @Header("buId") String buId,
                                              @Body InsuranceRequest params);
    /**
     * A SaveInsuranceRequest argument selects this overload; the server path is the same, but the
     * reply is parsed as SaveInsuranceResponse, so the argument type decides which fields the
     * caller gets back.
     */
    @POST("v1/client/insurance/save")
    Call<SaveInsuranceResponse> saveInsurance(@Header("Content-Type") String contentType,
                                              @Header("Token") String token,
                                              @Header("merchantId") String merchantId,
                                              @Header("macId") String macId,
                                              @Header("buId") String buId,
                                              @Body SaveInsuranceRequest params);
    /**
     * Posts to insurance/scheme and reads CompanyNameResponse.
     */
    @POST("v1/client/insurance/scheme")
    Call<CompanyNameResponse> getCompany(@Header("Content-Type") String contentType,
                                              @Header("Token") String token,
                                              @Header("merchantId") String merchantId,
                                              @Header("macId") String macId,
                                              @Header("buId") String buId,
                                              @Body HashMap<String, String> params);

    /**
     * Map-bodied lookup parsed as InsuranceCompanyNameListResponse.
     */
    @POST("v1/client/getCompanyNameList")
    Call<InsuranceCompanyNameListResponse> getCompanyNameValues(@Header("Content-Type") String contentType,
                                         @Header("Token") String token,
                                         @Header("merchantId") String merchantId,
                                         @Header("macId") String macId,
                                         @Header("buId") String buId,
                                         @Body HashMap<String, String> params);
    /**
     * Map-bodied lookup parsed as PolicyListResponse; pairs with the company name list above.
     */
    @POST("v1/client/getPolicyNameList")
    Call<PolicyListResponse> getPolicyTypeValues(@Header("Content-Type") String contentType,
                                         @Header("Token") String token,
                                         @Header("merchantId") String merchantId,
                                         @Header("macId") String macId,
                                         @Header("buId") String buId,
                                         @Body HashMap<String, String> params);

    /**
     * Saves a goal from a string map and reads GoalResponse, the same model getGoalList returns.
     */
    @POST("v1/client/goal/save")
    Call<GoalResponse> saveGoal(@Header("Content-Type") String contentType,
                                  @Header("Token") String token,
                                  @Header("merchantId") String merchantId,
                                  @Header("macId") String macId,
                                  @Header("buId") String buId,
                                  @Body HashMap<String, String> params);

    /**
     * Sends the typed SaveReferClientContactRequest body and parses
     * SaveReferClientContactResponse.
     */
    @POST(" api/v1/referClient/saveReferClient")
    Call<SaveReferClientContactResponse> saveReferClientData(@Header("Content-Type") String contentType,
                                                      @Header("Token") String token,
                                                      @Header("merchantId") String merchantId,
                                                      @Header("macId") String macId,
                                                      @Header("buId") String buId,
                                                      @Body SaveReferClientContactRequest params);

    /**
     * Map-bodied call whose reply is parsed as NomineeResponse.
     */
    @POST("v1/client/getNomineeNameList")
    Call<NomineeResponse> getNominee(@Header("Content-Type") String contentType,
                                     @Header("Token") String token,
                                     @Header("merchantId") String merchantId,
                                     @Header("macId") String macId,
                                     @Header("buId") String buId,
                                     @Body HashMap<String, String> params);

    /**
     * Shares the getNetworthTypeValues path with getNetworthSipFreq; this one reads the reply as
     * NetworthTypeValue.
     */
    @POST("v1/client/getNetworthTypeValues")
    Call<NetworthTypeValue> getNetworthTypeValues(@Header("Content-Type") String contentType,
                                                  @Header("Token") String token,
                                                  @Header("merchantId") String merchantId,
                                                  @Header("macId") String macId,
                                                  @Header("buId") String buId,
                                                  @Body HashMap<String, String> params);
    /**
     * Same path as getNetworthTypeValues with a NetworthSipFreq reply model; which data comes back
     * depends on the keys the caller puts in the map.
     */
    @POST("v1/client/getNetworthTypeValues")
    Call<NetworthSipFreq> getNetworthSipFreq(@Header("Content-Type") String contentType,
                                                  @Header("Token") String token,
                                                  @Header("merchantId") String merchantId,
                                                  @Header("macId") String macId,
                                                  @Header("buId") String buId,
                                                  @Body HashMap<String, String> params);

    /**
     * Saves a liability through a typed LiabilityRequest, with the reply read as the shared
     * InsuranceListResponse.
     */
    @POST("v1/client/liability/save")
    Call<InsuranceListResponse> saveLiability(@Header("Content-Type") String contentType,
                                @Header("Token") String token,
                                @Header("merchantId") String merchantId,
                                @Header("macId") String macId,
                                @Header("buId") String buId,
                              @Body LiabilityRequest params);

    /**
     * Map-bodied insurance list, parsed as InsuranceListResponse like the three save calls.
     */
    @POST("v1/client/insurance/list")
    Call<InsuranceListResponse> getInsuranceList(@Header("Content-Type") String contentType,
                                    @Header("Token") String token,
                                    @Header("merchantId") String merchantId,
                                    @Header("macId") String macId,
                                    @Header("buId") String buId,
                                   @Body HashMap<String, String> params);

    /**
     * Liability list under v1/client/liability, parsed as LiabilityRes.
     */
    @POST("v1/client/liability/list")
    Call<LiabilityRes> getLiabilitesList(@Header("Content-Type") String contentType,
                                             @Header("Token") String token,
                                             @Header("merchantId") String merchantId,
                                             @Header("macId") String macId,
                                             @Header("buId") String buId,
                                             @Body HashMap<String, String> params);
    /**
     * Deletes a liability, identified by keys in the map, with the reply read as
     * CompanyNameResponse.
     */
    @POST("v1/client/liability/delete")
    Call<CompanyNameResponse> deleteLiability(@Header("Content-Type") String contentType,
                                             @Header("Token") String token,
                                             @Header("merchantId") String merchantId,
                                             @Header("macId") String macId,
                                             @Header("buId") String buId,
                                             @Body HashMap<String, String> params);

    /**
     * Deletes an insurance entry through the same kind of map body and CompanyNameResponse reply
     * as deleteLiability.
     */
    @POST("v1/client/insurance/delete")
    Call<CompanyNameResponse> deleteInsurance(@Header("Content-Type") String contentType,
                                              @Header("Token") String token,
                                              @Header("merchantId") String merchantId,
                                              @Header("macId") String macId,
                                              @Header("buId") String buId,
                                              @Body HashMap<String, String> params);

    /**
     * Reads the goal list into GoalResponse, the model saveGoal also returns.
     */
    @POST("v1/client/goal/list")
    Call<GoalResponse> getGoalList(@Header("Content-Type") String contentType,
                               @Header("Token") String token,
                               @Header("merchantId") String merchantId,
                               @Header("macId") String macId,
                               @Header("buId") String buId,
                                   @Body HashMap<String, String> params);
    /**
     * Deletes a goal and parses GoalDeleteResponse, the model goalFolioMap and goalSavePriority
     * also use.
     */
    @POST("v1/client/goal/delete")
    Call<GoalDeleteResponse> deleteGoal(@Header("Content-Type") String contentType,
                               @Header("Token") String token,
                               @Header("merchantId") String merchantId,
                               @Header("macId") String macId,
                               @Header("buId") String buId,
                               @Body HashMap<String, String> params);

    /**
     * Posts to getPingDetails under api/v2 and reads InboxResponse, like the in-app list calls.
     */
    @POST("api/v2/client/getPingDetails")
    Call<InboxResponse> getInbox(@Header("Content-Type") String contentType,
                               @Header("Token") String token,
                               @Header("merchantId") String merchantId,
                               @Header("macId") String macId,
                               @Header("buId") String buId, @Body HashMap<String, String> params);

    /**
     * Typed InboxDelete body; the reply model InboxDeleteResponse is separate from InboxResponse.
     */
    @POST("v1/client/deletePingDetails")
    Call<InboxDeleteResponse> deleteInbox(@Header("Content-Type") String contentType,
                               @Header("Token") String token,
                               @Header("merchantId") String merchantId,
                               @Header("macId") String macId,
                               @Header("buId") String buId, @Body InboxDelete params);

    /**
     * Body is HashMap<String, Object>, so values may be numbers, lists or nested maps; the
     * converter serializes each by its runtime type, unlike the string-only maps elsewhere.
     */
    @POST("v1/client/goal/map")
    Call<GoalDeleteResponse> goalFolioMap(@Header("Content-Type") String contentType,
                                                @Header("Token") String token,
                                                @Header("merchantId") String merchantId,
                                                @Header("macId") String macId,
                                                @Header("buId") String buId, @Body HashMap<String, Object> params);

    /**
     * Also takes a HashMap<String, Object> body, so priorities can be sent as nested structures;
     * the reply is read as GoalDeleteResponse.
     */
    @POST("v1/client/goal/savePriority")
    Call<GoalDeleteResponse> goalSavePriority(@Header("Content-Type") String contentType,
                                                @Header("Token") String token,
                                                @Header("merchantId") String merchantId,
                                                @Header("macId") String macId,
                                                @Header("buId") String buId, @Body HashMap<String, Object> params);
    /**
     * String map body under v1/client/folio, parsed as GoalFolioResponse.
     */
    @POST("v1/client/folio/goals")
    Call<GoalFolioResponse> goalFolio(@Header("Content-Type") String contentType,
                                          @Header("Token") String token,
                                          @Header("merchantId") String merchantId,
                                          @Header("macId") String macId,
                                          @Header("buId") String buId, @Body HashMap<String, String> params);

    /**
     * Shares the getKnowledgeBox path with getInsight; this binding parses the reply as
     * KnowledgeBoxRes.
     */
    @POST("v1/client/getKnowledgeBox")
    Call<KnowledgeBoxRes> getKnowledgeBox(@Header("Content-Type") String contentType,
                                      @Header("Token") String token,
                                      @Header("merchantId") String merchantId,
                                      @Header("macId") String macId,
                                      @Header("buId") String buId,
                                      @Body HashMap<String, String> params);
    /**
     * Typed MFCornerDetailRequest body posted to productInfo, parsed as MFCornerDetail.
     */
    @POST("v1/mfcorner/productInfo")
    Call<MFCornerDetail> getMFCornerDetails(@Header("Content-Type") String contentType,
                                      @Header("Token") String token,
                                      @Header("merchantId") String merchantId,
                                      @Header("macId") String macId,
                                      @Header("buId") String buId,
                                      @Body MFCornerDetailRequest params);
    /**
     * Same path as getKnowledgeBox but parses OfaInsightResponse, so the caller's map keys and the
     * chosen method together decide what is read.
     */
    @POST("v1/client/getKnowledgeBox")
    Call<OfaInsightResponse> getInsight(@Header("Content-Type") String contentType,
                                          @Header("Token") String token,
                                          @Header("merchantId") String merchantId,
                                          @Header("macId") String macId,
                                          @Header("buId") String buId,
                                          @Body HashMap<String, String> params);
    /**
     * Posts a typed SchemeRequest to v1/client/sync and parses SchemeResponse.
     */
    @POST("v1/client/sync")
    Call<SchemeResponse> schemeList(@Header("Content-Type") String contentType,
                                                @Header("Token") String token,
                                                @Header("merchantId") String merchantId,
                                                @Header("macId") String macId,
                                                @Header("buId") String buId,
                                                @Body SchemeRequest params);


    /**
     * Map-bodied delete under api/v2/client/chat, read as DeleteAskMeChat.
     */
    @POST("api/v2/client/chat/delete")
    Call<DeleteAskMeChat> deleteChatDetails(
            @Header("Content-Type") String contentType,
            @Header("Token") String token,
            @Header("merchantId") String merchantId,
            @Header("macId") String macId,
            @Header("buId") String buId,
            @Body HashMap<String,String> parameters);

    /**
     * Posts to updateHits under api/commonApi; reply parsed as RaiseInsightCount.
     */
    @POST("api/commonApi/updateHits")
    Call<RaiseInsightCount> setInsightCount(@Header("Content-Type") String contentType,
                                            @Header("Token") String token,
                                            @Header("merchantId") String merchantId,
                                            @Header("macId") String macId,
                                            @Header("buId") String buId,
                                            @Body HashMap<String,String> parameters);

    /**
     * Returns AmcListResponse like getAMCList, but from v1/client/getAMCList; only letter case
     * tells the two method names apart.
     */
    @POST("v1/client/getAMCList")
    Call<AmcListResponse> getAmcList(@Header("Content-Type") String contentType,
                          @Header("Token") String token,
                          @Header("merchantId") String merchantId,
                          @Header("macId") String macId,
                          @Header("buId") String buId,
                          @Body HashMap<String,String> parameters);

    /**
     * Map-bodied call whose reply is parsed as GetChatDetail.
     */
    @POST("v1/client/getChatDetails")
    Call<GetChatDetail> getChatDetails(@Header("Content-Type") String contentType,
                                                                     @Header("Token") String token,
                                                                     @Header("merchantId") String merchantId,
                                                                     @Header("macId") String macId,
                                                                     @Header("buId") String buId,
                                                                     @Body HashMap<String,String> parameters);
    /**
     * Map-bodied call whose reply is parsed as SendNotification.
     */
    @POST("v1/client/sendNotification ")
    Call<SendNotification> sendNotification(@Header("Content-Type") String contentType,
                                                  @Header("Token") String token,
                                                  @Header("merchantId") String merchantId,
                                                  @Header("macId") String macId,
                                                  @Header("buId") String buId,
                                                  @Body HashMap<String,String> parameters);
    /**
     * Uses the 1015 prefix like activate but with the usual header order; reply parsed as
     * SetUpPinResponse.
     */
    @POST("1015/clientapp/setupPin")
    Call<SetUpPinResponse> setUpPin(@Header("Content-Type") String contentType,
                                            @Header("Token") String token,
                                            @Header("merchantId") String merchantId,
                                            @Header("macId") String macId,
                                            @Header("buId") String buId,
                                            @Body HashMap<String,String> parameters);

    /**
     * Map-bodied call under api/v3 whose reply is read as PortFolioResponse.
     */
    @POST("api/v3/client/portfolio")
    Call<PortFolioResponse> portfolio(@Header("Content-Type") String contentType,
                                    @Header("Token") String token,
                                    @Header("merchantId") String merchantId,
                                    @Header("macId") String macId,
                                    @Header("buId") String buId,
                                    @Body HashMap<String,String> parameters);



    /**
     * Map-bodied call whose reply is parsed as PortfolioResponseFragment, a model separate from
     * portfolio's.
     */
    @POST("api/client/getClientFolioDetails")
    Call<PortfolioResponseFragment> portfolioClientDetails(@Header("Content-Type") String contentType,
                                       @Header("Token") String token,
                                       @Header("merchantId") String merchantId,
                                       @Header("macId") String macId,
                                       @Header("buId") String buId,
                                       @Body HashMap<String,String> parameters);

    /**
     * Posts a typed SwitchReq to v1/MF/switch, separate from both the nmf and BSE switch paths
     * above; reply read as SwitchRes.
     */
    @POST("v1/MF/switch")
    Call<SwitchRes> switchScheme(@Header("Content-Type") String contentType,
                                                             @Header("Token") String token,
                                                             @Header("merchantId") String merchantId,
                                                             @Header("macId") String macId,
                                                             @Header("buId") String buId,
                                                             @Body SwitchReq switchReq);
    /**
     * Posts a typed Redeem body to v1/MF/redeem and reads RedeemRes.
     */
    @POST("v1/MF/redeem")
    Call<RedeemRes> redeem(@Header("Content-Type") String contentType,
                                 @Header("Token") String token,
                                 @Header("merchantId") String merchantId,
                                 @Header("macId") String macId,
                                 @Header("buId") String buId,
                                 @Body Redeem redeem);

    /**
     * Second newPurchase overload, chosen when the argument's static type is NewPurchaseRequest;
     * it posts to v1/MF/purchase and reads the same NewPurchaseResponse as the nmf overload.
     */
    @POST("v1/MF/purchase")
    Call<NewPurchaseResponse> newPurchase(@Header("Content-Type") String contentType,
                            @Header("Token") String token,
                            @Header("merchantId") String merchantId,
                            @Header("macId") String macId,
                            @Header("buId") String buId,
                            @Body NewPurchaseRequest purchaseRequest);

    /**
     * Map-bodied resubmit under nmf, read as ResubmitTransactionResponse.
     */
    @POST("nmf/resubmitTrxn")
    Call<ResubmitTransactionResponse> resubmitTransaction(@Header("Content-Type") String contentType,
                                                          @Header("Token") String token,
                                                          @Header("merchantId") String merchantId,
                                                          @Header("macId") String macId,
                                                          @Header("buId") String buId,
                                                          @Body HashMap<String, String> parameters);

    /**
     * Posts a map to savePartnerBseDetails; the reply model SaveOnlineTransactionResponse is also
     * used by saveBseMandate.
     */
    @POST("bse/savePartnerBseDetails")
    Call<SaveOnlineTransactionResponse> saveOnlineTransactionBSE(@Header("Content-Type") String contentType,
                                                              @Header("Token") String token,
                                                              @Header("merchantId") String merchantId,
                                                              @Header("macId") String macId,
                                                              @Header("buId") String buId,
                                                              @Body HashMap<String, String> parameters);
    /**
     * Declares no header parameters, so the request carries only headers the Retrofit instance
     * adds by itself; the reply uses the same model as saveOnlineTransactionBSE.
     */
    @POST("uccOrIin/saveMandateRegistration")
    Call<SaveOnlineTransactionResponse> saveBseMandate(@Body HashMap<String, String> parameters);

    /**
     * Also declared without headers; the map body goes to the partnerSync master data path and is
     * parsed as Creation_BSEcodeValuesResponse.
     */
    @POST("api/partnerSync/masterDataV2")
    Call<Creation_BSEcodeValuesResponse> getBSECodeValues(@Body HashMap<String, String> parameters);
    /**
     * Third call with no header parameters; reply parsed as GetBseSipFrequency.
     */
    @POST("bse/getBseSipFrequency")
    Call<GetBseSIPFrequency> getBseSipFrequency(@Body HashMap<String, String> parameters);


    //SIP/STP
    @POST("api/report/getSipStpRpt")
    Call<SipStpRptResponse> getSipStpRpt(@Header("Content-Type") String contentType,
                                                                    @Header("Token") String token,
                                                                    @Header("merchantId") String merchantId,
                                                                    @Header("macId") String macId,
                                                                    @Header("buId") String buId,
                                                                    @Body HashMap<String, String> parameters);

    /**
     * v3 report path beside getSipStpRpt; its SipStpResponse model comes from the APINotForSIP
     * subpackage, not from the SipStpRptResponse used by the older call.
     */
    @POST("api/reportV3/getSipStpRptv3")
    Call<SipStpResponse> getSipStpResponse(@Header("Content-Type") String contentType,
                                   @Header("Token") String token,
                                   @Header("merchantId") String merchantId,
                                   @Header("macId") String macId,
                                   @Header("buId") String buId,
                                   @Body HashMap<String, String> parameters);

    /**
     * Writes the profile that profile() reads, but with a typed UpdateProfile body instead of a
     * map; reply read as UpdateProfileResponse.
     */
    @POST("api/v2/client/update")
    Call<UpdateProfileResponse> updateProfile(@Header("Content-Type") String contentType,
                                              @Header("Token") String token,
                                              @Header("merchantId") String merchantId,
                                              @Header("macId") String macId,
                                              @Header("buId") String buId,
                                              @Body UpdateProfile updateProfile);

    /**
     * Map-bodied call under nmf whose reply is parsed as ResetAttrValForDividendResponse.
     */
    @POST("nmf/resetAttrValForDividendOption")
    Call<ResetAttrValForDividendResponse> getResetAtrValForDividend(@Header("Content-Type") String contentType,
                                                 @Header("Token") String token,
                                                 @Header("merchantId") String merchantId,
                                                 @Header("macId") String macId,
                                                 @Header("buId") String buId,
                                                 @Body HashMap<String, String> parameters);

}

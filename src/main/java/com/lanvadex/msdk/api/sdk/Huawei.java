/*
 * Connects the game SDK's platform hooks to Huawei HMS services: app init with anti-addiction
 * handling, Huawei ID sign-in and game player lookup, in-app purchase of consumable goods, and
 * player event reporting. Control enters through the overridden hooks (initPaltform,
 * loginPaltform, payPaltform, onActivityResult and the lifecycle methods), and most HMS calls
 * answer later through Task listeners that report back to the shared TgPlatFormListener. Login
 * runs silent sign-in or the sign-in activity, then getGamePlayer, then the backend login, after
 * which replacementOrder delivers purchases that were paid but never consumed. A purchase saves
 * its order id, launches the IAP checkout, and on success posts delivery to the backend before
 * consuming the purchase token. The fields order, productId and purchaseToken are shared and are
 * overwritten by whichever payment or delivery flow ran last.
 */
package com.lanvadex.msdk.api.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.ResolvableApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.util.IapClientHelper;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.AppPlayerInfo;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AccountAuthResult;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.lanvadex.core.AppClientmayi;
import com.lanvadex.core.RequestCallBack;
import com.lanvadex.core.RequestManager;
import com.lanvadex.msdk.BaseZHwanCore;
import com.lanvadex.msdk.ZSwanCore;
import com.lanvadex.msdk.api.InitBeanmayi;
import com.lanvadex.msdk.api.LoginInfomayi;
import com.lanvadex.msdk.api.listener.TgPlatFormListener;
import com.lanvadex.msdk.api.listener.TgQQvipListener;
import com.lanvadex.msdk.http.RequestParams;
import com.reyun.ReYunUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Many methods cast the inherited static ZsPlatform.context to Activity, so that context must be
 * an Activity or those calls throw ClassCastException.
 */
public class Huawei extends ZsPlatform {
    /**
     * Holds the transactionId returned by a successful GAMEBEGIN event in gameBegin. It stays null
     * until then, and gameEnd does nothing while it is empty.
     */
    private String sessionId = null;
    private Player mPlayer;
    /**
     * The game player's openId, set in getGamePlayer. gameBegin, gameEnd, gamePlayExtra and
     * savePlayerInfo all return early while it is empty.
     */
    private String playerId;
    private String appId;
    private String cpId;
    /**
     * Static, so it is shared by every instance. It is read from preferences once in initPaltform.
     * loginToMy and autoLogin later write only the stored preference, not this field, so a changed
     * value takes effect on the next initPaltform.
     */
    private static boolean isAutoLoginSuccess = false;
    private static boolean isUpdate = false;
    /**
     * Set only after the HMS apps client init succeeds. showFloatWindowNewWay checks it so the
     * floating buoy is not shown before init.
     */
    private boolean hasInit = false;
    /**
     * Passed back to the game unchanged as the "isexit" entry of the InitCallback bundle.
     */
    private boolean isMiyaExit = false;
    private String productId;
    private String productName;
    private String price;
    private String productDesc;
    private String sign;
    /**
     * SDK order id sent to the backend as miyaOrderId. It is restored from preferences at start,
     * replaced in payPaltform, and replaced again in submitPay with the developer payload of the
     * purchase being delivered.
     */
    private String order;
    private String buoy_secret;
    private String temperature;

    /**
     * Preference file "miya_orderId" holds only the most recent order id under the key "orderId",
     * so each new payment replaces the one before it.
     */
    private SharedPreferences orderPreferences;
    private SharedPreferences autoLoginPreferences;

    /**
     * These config values come from the ZSmultil asset in initPaltform and default to an empty
     * string when a key is absent.
     */
    private String pay_pub_key;
    private String test_payurl;
    private String online_payurl;
    /**
     * Set in submitPay from the purchase data. deliverGoods sends it to the backend, and the same
     * token goes into the consume request.
     */
    private String purchaseToken;
    /**
     * A new instance is created on every initPaltform, while the other ReYunUtil calls in this
     * class go through its static methods.
     */
    private static ReYunUtil reYunUtil;

    /**
     * deliverGoods posts to test_payurl only when this is exactly "1". Any other value, including
     * the empty default, selects online_payurl.
     */
    private String test;

    private TgPlatFormListener tgPlatFormListener;
    //存储第一次的订单支付信息，支付前没登陆和补单使用
    private HashMap<String, String> payInfo = new HashMap<>();

    /**
     * Request code for the interactive Huawei ID sign-in activity. onActivityResult sends matching
     * results to handleSignInResult.
     */
    private static final int SIGN_IN_INTENT = 3000;

    /**
     * Fifteen minutes in milliseconds: 15 × 60 × 1000 = 900000.
     */
    private static final int HEARTBEAT_TIME = 15 * 60 * 1000;

    private Handler handler;

    /**
     * Selects which listener method receives login results. A value of 1 reports through
     * LoginCallback; any other value, such as the 2 passed by changeAccount1 and zhuxiao, reports
     * through ChangeAccountCallback.
     */
    private int loginType = 1;

    public Huawei(Context context, InitBeanmayi init, TgPlatFormListener tgPlatFormListener) {
        super(context, init, tgPlatFormListener);
    }

    /**
     * Sets up tracking and loads the asset config, the saved order id and the saved auto-login
     * flag, then starts HMS init. If the asset cannot be opened, the IOException is only printed,
     * the config fields and both preference handles stay null, and init() still runs.
     */
    @Override
    protected void initPaltform(TgPlatFormListener listener, boolean isExt) {
        reYunUtil = new ReYunUtil(context);
        ReYunUtil.init();
        tgPlatFormListener = listener;
        isMiyaExit = isExt;
        Properties properties = new Properties();
        try {
            InputStream in = context.getAssets().open("ZSmultil");
            properties.load(in);
            in.close();
            pay_pub_key = properties.getProperty("PAY_RSA_PUBLIC", "");
            test_payurl = properties.getProperty("test_payurl", "");
            online_payurl = properties.getProperty("online_payurl", "");
            test = properties.getProperty("test", "");
            // Restoring the saved order id lets a delivery after an app restart still send an
            // order id, even before any new payment has been made.
            orderPreferences = context.getSharedPreferences("miya_orderId", Context.MODE_PRIVATE);
            order = orderPreferences.getString("orderId", "");

            autoLoginPreferences = context.getSharedPreferences("isAutoLoginSuccess", Context.MODE_PRIVATE);
            // Must be read before init() runs, because init's success path checks this flag to
            // decide whether to start a login automatically.
            isAutoLoginSuccess = autoLoginPreferences.getBoolean("isAutoLoginSuccess", false);

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Called outside the try block, so HMS init starts whether or not the config loaded.
        init();
    }

    /**
     * 检查更新
     * checkUpdate
     */
    private boolean checkUpdate() {
        // 初始化AppUpdateClient
        AppUpdateClient appUpdateClient = JosApps.getAppUpdateClient(context);
        // 创建UpdateCallBack回调
        CheckUpdateCallBack mUpdateCallBack = new UpdateCallBack(context);
        // 调用检测更新接口
        appUpdateClient.checkAppUpdate(context, mUpdateCallBack);
        // checkAppUpdate reports its result later through UpdateCallBack, so the value returned
        // here is the static flag as it stood when the call was made.
        return isUpdate;
    }


    /**
     * Records the login type for later callbacks, then takes the silent path when the flag
     * restored at start says an earlier backend login succeeded. Otherwise it takes signIn, which
     * can fall back to the interactive sign-in screen. The params and info arguments are not read
     * here.
     */
    @Override
    protected void loginPaltform(RequestParams params, LoginInfomayi info, int type) {
        // Cleared before every login attempt, as changeAccount1 and zhuxiao also do before calling
        // this method.
        upingData25g = false;
        loginType = type;
        if (isAutoLoginSuccess) {
            System.out.println("自动登录手动拉起登录接口");
            autoLogin();
        } else {
            System.out.println("手动拉起登录接口");
            signIn();
        }
    }

    /**
     * Tries silent sign-in with the game's default auth params first. On success it goes straight
     * to getGamePlayer. If silent sign-in fails with an ApiException, it launches the sign-in
     * activity, whose result returns through onActivityResult and handleSignInResult to
     * getGamePlayer. A failure that is not an ApiException only ends the attempt, and no login
     * callback reaches the game.
     */
    public void signIn() {
        // 1、静默登录
        // build a request
        Task<AuthAccount> task = AccountAuthManager.getService(context, getHuaweiIdParams()).silentSignIn();
        // listen for the result
        task.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                System.out.println("华为--Authentication succeeded.");
                System.out.println("华为display:" + authAccount.getDisplayName());
                getGamePlayer();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    // 2、获取引导
                    System.out.println("signIn failed:" + apiException.getStatusCode());
                    System.out.println("start getSignInIntent");
                    Intent intent =
                            AccountAuthManager.getService(ZsPlatform.context, getHuaweiIdParams()).getSignInIntent();
                    // 3、拉起引导界面
                    ((Activity) ZsPlatform.context).startActivityForResult(intent, SIGN_IN_INTENT);
                }
            }
        });
    }

    /**
     * Fetches the signed-in game player, stores its openId as playerId, and passes the access
     * token and ids to the backend login. On failure it reports code 2 to LoginCallback or
     * ChangeAccountCallback depending on loginType.
     */
    public void getGamePlayer() {
        Activity activity = (Activity) context;
        PlayersClient client = Games.getPlayersClient(activity);
        Task<Player> task = client.getGamePlayer();
        task.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                String accessToken = player.getAccessToken();
                String unionId = player.getUnionId();
                String openId = player.getOpenId();
                playerId = openId;
                loginToMy(new RequestParams(), accessToken, unionId, openId, loginInfo(), loginType);
            }
        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (loginType == 1) {
                            tgPlatFormListener.LoginCallback(2, new Bundle());
                        } else {
                            tgPlatFormListener.ChangeAccountCallback(2, new Bundle());
                        }
                        if (e instanceof ApiException) {
                            // Only status 7400 or 7018 re-runs init(). When the stored auto-login
                            // flag is set, init's success path can start a login again.
                            if (7400 == ((ApiException) e).getStatusCode() || 7018 == ((ApiException) e).getStatusCode()) {
                                init();
                            }
                        }
                    }
                });
    }

    /**
     * Sends the Huawei credentials to the backend through requestManager. Timeout and error both
     * report code 2 to the callback chosen by tag, and only onRequestSuccess completes the login.
     */
    private void loginToMy(RequestParams requestParams, String accessToken, String unionId, String openId, LoginInfomayi info, final int tag) {
        requestManager.loginPlatformRequst(requestParams, openId, accessToken, openId, info, new RequestCallBack() {
            @Override
            public void onRequestTimeout(String content) {
                if (tag == 1) {
                    tgPlatFormListener.LoginCallback(2, new Bundle());
                } else {
                    tgPlatFormListener.ChangeAccountCallback(2, new Bundle());
                }
            }

            @Override
            public void onRequestSuccess(String content) {
                // loginGetCallBack handles the backend response content. The tag decides whether
                // the game is told about a login or an account change.
                loginGetCallBack(content, tag);
                SharedPreferences.Editor editor = autoLoginPreferences.edit();
                editor.putBoolean("isAutoLoginSuccess", true);
                // commit writes synchronously, so the flag is already stored by the time the next
                // initPaltform reads it.
                editor.commit();
                ReYunUtil.setLoginSuccessBusiness(LoginInfomayi.zhognshangUid);
                System.out.println("补单开始");
                // Delivery of leftover purchases runs after every successful backend login, so
                // goods paid for in an earlier session reach the logged-in user.
                replacementOrder();
            }

            @Override
            public void onRequestError(String content) {
                if (tag == 1) {
                    tgPlatFormListener.LoginCallback(2, new Bundle());
                } else {
                    tgPlatFormListener.ChangeAccountCallback(2, new Bundle());
                }
            }
        }, init, false);
    }


    /**
     * Forwards the event to the base class first. Missing serverName, rolename or roleLevel
     * entries become empty strings. Only createRoleInfo and enterGameView trigger Huawei-side work
     * here.
     */
    @Override
    public void sendInfoAboutGame(String method, HashMap<String, String> gameRoleInfo) {
        super.sendInfoAboutGame(method, gameRoleInfo);
        String serverName = "";
        String rolename = "";
        String roleLevel = "";

        if (gameRoleInfo.get("serverName") != null) {
            serverName = gameRoleInfo.get("serverName");
        }
        if (gameRoleInfo.get("rolename") != null) {
            rolename = gameRoleInfo.get("rolename");
        }
        if (gameRoleInfo.get("roleLevel") != null) {
            roleLevel = gameRoleInfo.get("roleLevel");
        }
        if ("loginServer".equals(method)) {     //登录服务器

        } else if ("createRoleInfo".equals(method)) {   //创建角色信息
            ReYunUtil.setRigster();
        } else if ("postRoleLevel".equals(method)) {      //上传角色等级状态

        } else if ("enterGameView".equals(method)) {
            // GAMEBEGIN has to succeed first to produce the sessionId that gameEnd needs later.
            gameBegin();
            savePlayerInfo(gameRoleInfo);
        }
    }


    @Override
    protected void overTimePlatfromDeal() {

    }

    @Override
    protected void polling_judge() {

    }

    /**
     * Runs the purchase pipeline: persist the order id, check that the IAP environment is ready,
     * query the product, create a purchase intent with an explicit price, then launch the
     * checkout, whose result returns to onActivityResult with request code 666. Each step starts
     * the next only from its success listener.
     */
    @Override
    protected void payPaltform(RequestParams params, Context ctx, HashMap<String, String> miyaPays, final JSONObject paysJson) {
        // Keeps the whole pay map so the 8888 branch of onActivityResult can rebuild the same
        // request after the user signs in or accepts the agreement.
        payInfo = miyaPays;
        ReYunUtil.setOrder(miyaPays);

        //保存订单号，用于补单发货
        try {
            // paysJson must contain "order". If it is missing, getString throws, productId and the
            // stored order id are left unchanged, and the purchase still proceeds with the
            // previous order value.
            order = paysJson.getString("order");
            productId = miyaPays.get("goodsId");
            SharedPreferences.Editor editor = orderPreferences.edit();//获取编辑器
            editor.putString("orderId", order);
            editor.commit();//提交修改
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If this check fails with 60050, the failure listener below launches a resolution with
        // request code 6666, and onActivityResult then reports a login failure.
        Task<IsEnvReadyResult> task = Iap.getIapClient(context).isEnvReady();
        task.addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult result) {
                String carrierId = result.getCarrierId();
                System.out.println("展示商品返回的carrierId = " + carrierId);


                //展示商品
                List<String> productIdList = new ArrayList<>();
                // Only one product is queried: the goodsId from the pay map.
                productIdList.add(miyaPays.get("goodsId"));
                ProductInfoReq req = new ProductInfoReq();
                //priceType: 0：消耗型商品
                req.setPriceType(0);
                req.setProductIds(productIdList);
                Task<ProductInfoResult> task = Iap.getIapClient(ZsPlatform.context).obtainProductInfo(req);
                task.addOnSuccessListener(new OnSuccessListener<ProductInfoResult>() {
                    @Override
                    public void onSuccess(ProductInfoResult result) {
                        System.out.println("华为展示商品成功");
                        result.getProductInfoList();
                        //发起支付
                        PurchaseIntentWithPriceReq req = new PurchaseIntentWithPriceReq();
                        // The order id travels as developer payload, so it comes back inside
                        // InAppPurchaseData and submitPay can recover it even when delivery
                        // happens later through replacementOrder.
                        req.setDeveloperPayload(order);
                        req.setPriceType(0);
                        req.setSdkChannel("1");
                        // The amount set below is money × 100 in fen, so a money value of "6"
                        // becomes "600". money must be an integer string: a decimal such as "6.5",
                        // or a missing value, makes parseInt throw NumberFormatException inside
                        // this listener.
                        req.setProductName(miyaPays.get("goodName"));
                        // 金额以分为单位
                        req.setAmount(String.valueOf(Integer.parseInt(miyaPays.get("money")) * 100));
                        //商品ID
                        req.setProductId(miyaPays.get("goodsId"));
                        req.setServiceCatalog("X6");

                        // Country and currency are fixed to CN and CNY for every purchase.
                        req.setCountry("CN");
                        req.setCurrency("CNY");
                        System.out.println("构建华为支付参数");

                        //拉起华为支付
                        Task<PurchaseIntentResult> task = Iap.getIapClient(ZsPlatform.context).createPurchaseIntentWithPrice(req);
                        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
                            @Override
                            public void onSuccess(PurchaseIntentResult result) {
                                // 调用startResolutionForResult接口拉起支付界面
                                String paymentData = result.getPaymentData();
                                String paymentSignature = result.getPaymentSignature();
                                Status status = result.getStatus();
                                System.out.println("下单结果--paymentData=" + paymentData + "  paymentSignature=" + paymentSignature + "  状态--" + status);
                                // Without a resolution nothing is launched, and the game gets no
                                // pay callback for this attempt. A SendIntentException is
                                // swallowed the same way.
                                if (status.hasResolution()) {
                                    try {
                                        status.startResolutionForResult((Activity) ZsPlatform.context, 666);
                                        System.out.println("回调666------------");
                                    } catch (IntentSender.SendIntentException exp) {
                                    }
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                if (e instanceof IapApiException) {
                                    IapApiException apiException = (IapApiException) e;
                                    int returnCode = apiException.getStatusCode();
                                    // Case 60050 has no break, so after reporting LoginCallback(2)
                                    // it also runs the 60055 handling and may launch the
                                    // resolution with request code 8888, which retries the payment
                                    // in onActivityResult. Codes not listed produce no callback to
                                    // the game.
                                    switch (returnCode) {
                                        case 60050:
                                            System.out.println("支付前没登录");
                                            tgPlatFormListener.LoginCallback(2, new Bundle());
                                        case 60055:
                                            //帐号未登录或用户不同意支付协议
                                            Status status = apiException.getStatus();
                                            System.out.println("支付前没登录不同意支付协议---状态state=" + status);
                                            if (status != null) {
                                                //有解决方案的错误，让IAP去处理
                                                if (status.hasResolution()) {
                                                    try {
                                                        System.out.println("华为发起支付--帐号未登录或用户不同意支付协议");
                                                        status.startResolutionForResult((Activity) ZsPlatform.context, 8888);
                                                    } catch (IntentSender.SendIntentException exp) {
                                                    }
                                                }
                                            }
                                            break;
                                        case 60051:
                                            // 检查是否存在未交付的商品
                                            System.out.println("检查是否存在未交付的商品");
                                            // Tries to deliver any owned but unconsumed purchases
                                            // that could block this new purchase.
                                            replacementOrder();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        });
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failed product query is only logged, so the game receives no pay
                        // callback.
                        if (e instanceof IapApiException) {
                            IapApiException apiException = (IapApiException) e;
                            int returnCode = apiException.getStatusCode();
                            System.out.println("华为展示支付--returnCode=" + returnCode);
                        } else {
                            System.out.println("华为展示支付--其它错误");
                        }
                    }
                });
            }
        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof IapApiException) {
                            IapApiException apiException = (IapApiException) e;
                            Status status = apiException.getStatus();
                            System.out.println("支付状态----------status" + status);
                            // For 60050 the resolution uses request code 6666, which
                            // onActivityResult answers with a login failure. For 60054 the failure
                            // is only logged.
                            if (status.getStatusCode() == 60050) {
                                if (status.hasResolution()) {
                                    try {
                                        status.startResolutionForResult((Activity) ZsPlatform.context, 6666);
                                    } catch (IntentSender.SendIntentException exp) {
                                    }
                                }
                            } else if (status.getStatusCode() == 60054) {
                                // 用户当前登录的华为帐号所在的服务地不在华为IAP支持结算的国家/地区中
                                System.out.println("用户当前登录的华为帐号所在的服务地不在华为IAP支持结算的国家/地区中");
                            }
                        } else {
                            System.out.println("其它错误");
                        }
                    }
                });
    }


    //补单接口
    private void replacementOrder() {
        //查询内容(只有消耗品),如果返回json数据内容存在订单没消耗就对应消耗

        System.out.println("补单流程进入-----");

        // Lists the consumable purchases the Huawei account still owns, meaning paid but not yet
        // consumed. For each one it reports payCallback(1) and passes the purchase data to
        // submitPay, which asks the backend to deliver and consumes the item only after the
        // backend confirms. Items whose delivery fails stay owned and are found again on the next
        // run.
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        // 0：消耗型商品
        ownedPurchasesReq.setPriceType(0);
        Task<OwnedPurchasesResult> task = Iap.getIapClient(context).obtainOwnedPurchases(ownedPurchasesReq);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                System.out.println("查询购买商品未发货结果---" + result);
                if (result != null && result.getInAppPurchaseDataList() != null) {
                    System.out.println("查询购买商品未发货结果2222222222244---未补单数" + result.getInAppPurchaseDataList().size());
                    // The data and signature lists are read at the same index i, so they are
                    // expected to have matching lengths.
                    for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                        System.out.println("查询购买商品未发货结果22222222222---未补单数进行补单" + result.getInAppPurchaseDataList().size());
                        String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                        String inAppSignature = result.getInAppSignature().get(i);
                        try {
                            // The constructor throws JSONException for malformed data. That item
                            // is then skipped, with no pay callback, and the loop moves on to the
                            // next one.
                            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                            // 如果返回结果中存在待发货的已购商品，则进行发货操作。
                            inAppPurchaseDataBean.getPurchaseState();
                            // Success is reported to the game before the backend has confirmed
                            // delivery, and once for each owned item found.
                            tgPlatFormListener.payCallback(1, new Bundle());
                            // deliverGoods builds its request parameters and consume request
                            // synchronously inside this call, so each item's request keeps its own
                            // token and order even though the next iteration overwrites the shared
                            // fields.
                            submitPay(inAppPurchaseData);
                        } catch (JSONException e) {
                            //失败处理
                            System.out.println("商品购买状态异常---");
                        }
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                    System.out.println("补单错误----status" + status + "  returnCode" + returnCode);
                } else {
                    System.out.println("补单其它错误");
                }
            }
        });

    }

    /**
     * Reuses loginPaltform with type 2, so the result reaches ChangeAccountCallback. When the
     * auto-login flag restored at start is set, this signs in silently again instead of showing
     * the sign-in screen first.
     */
    @Override
    public void changeAccount1(Context ctx) {
        // 切换账号
        upingData25g = false;
        loginPaltform(new RequestParams(), loginInfo(), 2);
    }

    @Override
    protected void game_more_realname() {

    }

    @Override
    protected void game_more_realname_login(Bundle huyinparams, int tag) {

    }


    @Override
    public void tgpla_qq_members(HashMap<String, String> initData, final TgQQvipListener tgQQvipListener) {

    }

    /**
     * The buoy is shown only once hasInit is true. onPause hides it with no such check.
     */
    @Override
    public void onResume() {
        super.onResume();
        showFloatWindowNewWay();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideFloatWindowNewWay();
    }

    /**
     * Routes results by request code: SIGN_IN_INTENT for sign-in, 6666 for the environment login
     * resolution, 8888 to retry payment after sign-in or agreement, and 666 for the checkout
     * result. Every code other than SIGN_IN_INTENT also prints the unknown-requestCode line before
     * its own branch runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //登录事件回调
        super.onActivityResult(requestCode, resultCode, data);
        if (SIGN_IN_INTENT == requestCode) {
            handleSignInResult(data);
        } else {
            System.out.println("华为---unknown requestCode in onActivityResult");
        }

        //失败情况返回
        if (requestCode == 6666) {
            // A null intent on 6666 returns without any callback to the game.
            if (data == null) {
                return;
            }
            int returnCode = IapClientHelper.parseRespCodeFromIntent(data);
            String carrierId = IapClientHelper.parseCarrierIdFromIntent(data);
            System.out.println("华为登录失败---支付code=" + returnCode + "  --carrierId=" + carrierId);
            // Any 6666 result, whatever returnCode it carries, is reported to the game as a login
            // failure.
            tgPlatFormListener.LoginCallback(2, new Bundle());
            return;
        }

        //重新拉起支付
        if (requestCode == 8888) {
            // 判断返回码是否为成功
            int returnCode = IapClientHelper.parseRespCodeFromIntent(data);
            System.out.println("再次发起支付-----+returnCode=" + returnCode);
            // Only return code 0 retries the purchase, skipping the environment and product checks
            // and rebuilding the request from payInfo and order. Any other code returns without a
            // pay callback.
            if (returnCode == 0) {
                //发起支付
                PurchaseIntentWithPriceReq req = new PurchaseIntentWithPriceReq();
                req.setDeveloperPayload(order);
                req.setPriceType(0);
                req.setSdkChannel("1");
                req.setProductName(payInfo.get("goodName"));
                // 金额以分为单位
                req.setAmount(String.valueOf(Integer.parseInt(payInfo.get("money")) * 100));
                //商品ID
                req.setProductId(payInfo.get("goodsId"));
                req.setServiceCatalog("X6");

                req.setCountry("CN");
                req.setCurrency("CNY");
                System.out.println("构建华为支付参数");

                //拉起华为支付
                Task<PurchaseIntentResult> task = Iap.getIapClient(context).createPurchaseIntentWithPrice(req);
                task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
                    @Override
                    public void onSuccess(PurchaseIntentResult purchaseIntentResult) {
                        System.out.println("获取支付结果---");
                        Status status = purchaseIntentResult.getStatus();
                        // On success the checkout is launched with request code 666, the same code
                        // used by the first attempt in payPaltform.
                        if (status.hasResolution()) {
                            try {
                                status.startResolutionForResult((Activity) ZsPlatform.context, 666);
                            } catch (IntentSender.SendIntentException exp) {
                            }
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof IapApiException) {
                            IapApiException apiException = (IapApiException) e;
                            int returnCode = apiException.getStatusCode();
                            // As in payPaltform, 60050 continues into the 60055 handling and can
                            // launch request code 8888 again, so this retry repeats for as long as
                            // IAP keeps returning those codes and offering a resolution.
                            switch (returnCode) {
                                case 60050:
                                    //用户未登录
                                    System.out.println("华为还没登录----");
                                    tgPlatFormListener.LoginCallback(2, new Bundle());
                                case 60055:
                                    //帐号未登录或用户不同意支付协议
                                    Status status = apiException.getStatus();
                                    System.out.println("状态---status=" + status);
                                    if (status != null) {
                                        //有解决方案的错误，让IAP去处理
                                        if (status.hasResolution()) {
                                            try {
                                                status.startResolutionForResult((Activity) ZsPlatform.context, 8888);
                                            } catch (IntentSender.SendIntentException exp) {
                                            }
                                        }
                                    }
                                    break;

                                case 60051:
                                    // 检查是否存在未交付的商品
                                    System.out.println("检查是否存在未交付的商品");
                                    replacementOrder();

                                default:
                                    break;
                            }
                        }
                    }
                });
            }
            return;
        }
        //支付返回处理
        if (requestCode == 666) {
            // A null intent ends the purchase flow without any pay callback.
            if (data == null) {
                System.out.println("购买商品onActivityResult --data is null");
                return;
            }
            // 调用parsePurchaseResultInfoFromIntent方法解析支付结果
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(context).parsePurchaseResultInfoFromIntent(data);

            // 再根据返回的returnCode处理不同的支付结果
            switch (purchaseResultInfo.getReturnCode()) {
                // Case -1 has no break: after payCallback(2) it also runs replacementOrder through
                // the 60051 branch.
                case -1:
                    // 用户订单状态错误
                    tgPlatFormListener.payCallback(2, new Bundle());
                    System.out.println("用户订单状态错误");
                case 60051:
                    // 检查是否存在未交付的商品
                    System.out.println("检查是否存在未交付的商品");
                    replacementOrder();
                    break;
                // Success is reported to the game before the backend delivery request finishes.
                case 0: {
                    //在线下发货
                    System.out.println("支付成功发货");
                    String inAppPurchaseDataStr = purchaseResultInfo.getInAppPurchaseData();
                    String inAppDataSignature = purchaseResultInfo.getInAppDataSignature();
                    System.out.println("purchaseToken-----------" + inAppPurchaseDataStr);
                    tgPlatFormListener.payCallback(1, new Bundle());
                    submitPay(inAppPurchaseDataStr);
                    break;
                }
                // Cancellation reports payCallback(2). Return codes not listed reach default and
                // send no callback.
                case 60000:
                    // 用户取消支付
                    tgPlatFormListener.payCallback(2, new Bundle());
                    System.out.println("用户取消支付");
                    break;
                default:
                    break;
            }
        }
    }

    //在线订单结束提交
    private void submitPay(String inAppPurchaseDataStr) {

        // Reads purchaseToken, productId and order from the purchase JSON, where order is the
        // developer payload set when the purchase was created, then starts delivery with a consume
        // request for that token. If parsing fails, the three fields keep their earlier values and
        // delivery still runs with them.
        System.out.println("查询对应的购买信息补单");
        // 商品发货成功后请确保调用此消耗接口，否则无法消耗商品。
        ConsumeOwnedPurchaseReq consumeOwnedPurchaseReq = new ConsumeOwnedPurchaseReq();
        //purchaseToken为InAppPurchaseData中的字段
        try {
            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseDataStr);
            purchaseToken = inAppPurchaseDataBean.getPurchaseToken();
            productId = inAppPurchaseDataBean.getProductId();
            order = inAppPurchaseDataBean.getDeveloperPayload();
        } catch (JSONException e) {
            System.out.println("查询补单异常");
        }

        consumeOwnedPurchaseReq.setPurchaseToken(purchaseToken);
        deliverGoods(consumeOwnedPurchaseReq);

    }

    //发货
    private void deliverGoods(final ConsumeOwnedPurchaseReq consumeOwnedPurchaseReq) {
        // Asks the backend to deliver the goods and consumes the purchase only when the response
        // has status 0. Consuming removes the item from obtainOwnedPurchases, so any other
        // outcome, including a timeout or error, leaves it for the next replacementOrder. The test
        // and online branches differ only in the URL.
        System.out.println("进入发货流程");
        RequestParams req = new RequestParams();
        req.put("miyaOrderId", order);
        req.put("osid", "1");
        req.put("purchaseToken", purchaseToken);
        req.put("productId", productId);
        req.put("paid", init.getAdid());
        req.put("gid", init.getGameid());//游戏id
        req.put("pid", init.getplatform());//平台id
        // The parameters are logged as they stand before sending, when order, purchaseToken and
        // productId still hold this call's values.
        BaseZHwanCore.sendLog("请求发货返回：" + req);

        if (test.equals("1")) {
            sendRequest(requestManager, test_payurl, req, new RequestCallBack() {
                @Override
                public void onRequestTimeout(String content) {

                }

                @Override
                public void onRequestSuccess(String content) {
                    // Starting at 1 means a response that is not JSON or has no status field
                    // counts as a failed delivery, and nothing is consumed.
                    int status = 1;
                    try {
                        JSONObject jsonObj = new JSONObject(content);
                        status = jsonObj.getInt("status");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    System.out.println("补发状态0是成功  ，1是失败   status = " + status);
                    if (status == 0) {

                        // 商品发货成功后请确保调用此消耗接口，否则无法消耗商品。
                        Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(ZsPlatform.context).consumeOwnedPurchase(consumeOwnedPurchaseReq);
                        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
                            @Override
                            public void onSuccess(ConsumeOwnedPurchaseResult consumeOwnedPurchaseResult) {
                                System.out.println("华为消耗请求结果==" + consumeOwnedPurchaseResult);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                if (e instanceof IapApiException) {
                                    IapApiException apiException = (IapApiException) e;
                                    Status status = apiException.getStatus();
                                    int returnCode = apiException.getStatusCode();
                                    System.out.println("华为请求消耗其它参数--State=" + status + "   returnCode==" + returnCode);
                                } else {
                                    // 其它外部错误
                                    System.out.println("华为消耗其它错误");
                                }
                            }
                        });
                    } else {
                        System.out.println("补单失败============");
                    }
                }

                @Override
                public void onRequestError(String content) {

                }
            }, true, false);
        } else {
            // Same handling as the test branch, posting to online_payurl instead.
            sendRequest(requestManager, online_payurl, req, new RequestCallBack() {
                @Override
                public void onRequestTimeout(String content) {

                }

                @Override
                public void onRequestSuccess(String content) {
                    // A response that cannot be parsed keeps the default 1 and is treated as a
                    // failed delivery.
                    int status = 1;
                    try {
                        JSONObject jsonObj = new JSONObject(content);
                        status = jsonObj.getInt("status");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    System.out.println("补发状态0是成功  ，1是失败   status = " + status);
                    if (status == 0) {

                        // 商品发货成功后请确保调用此消耗接口，否则无法消耗商品。
                        Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(ZsPlatform.context).consumeOwnedPurchase(consumeOwnedPurchaseReq);
                        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
                            @Override
                            public void onSuccess(ConsumeOwnedPurchaseResult consumeOwnedPurchaseResult) {
                                System.out.println("华为消耗请求结果==" + consumeOwnedPurchaseResult);
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                if (e instanceof IapApiException) {
                                    IapApiException apiException = (IapApiException) e;
                                    Status status = apiException.getStatus();
                                    int returnCode = apiException.getStatusCode();
                                    System.out.println("华为请求消耗其它参数--State=" + status + "   returnCode==" + returnCode);
                                } else {
                                    // 其它外部错误
                                    System.out.println("华为消耗其它错误");
                                }
                            }
                        });
                    } else {
                        System.out.println("补单失败============");
                    }
                }

                @Override
                public void onRequestError(String content) {

                }
            }, true, false);
        }
    }

    /**
     * Posts params to an absolute URL and delivers the result through a Handler on the main
     * looper, so the callbacks run on the main thread. Only what -1 and what 1 are handled: -1
     * calls onRequestError with a fixed message, 1 calls onRequestSuccess with the raw response,
     * and any other value is dropped, so onRequestTimeout is never called from here.
     */
    public static void sendRequest(final RequestManager requestManager, final String requestUrl,
                                   final RequestParams params, final RequestCallBack requestCallback,
                                   final Boolean isShowLoadingDialog, Boolean islogin) {
        AppClientmayi.postAbsoluterUrl(requestUrl, params, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case -1:
                        requestCallback.onRequestError("网络异常，请稍候再试");
                        break;
                    case 1:
                        // For what 1, msg.obj must be non-null, or toString throws before the
                        // callback runs.
                        String response = msg.obj.toString();
                        try {
                            // Logging is wrapped so that a failure while decoding the response for
                            // the log cannot stop onRequestSuccess from running.
                            BaseZHwanCore.sendLog("蚂蚁 response: > " + requestUrl + "\n    " + RequestManager.encodingtoStr(response) + " <结束");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        requestCallback.onRequestSuccess(response);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * gameEnd sends GAMEEND only if gameBegin earlier produced a sessionId for the current player.
     */
    @Override
    public void exitGame(Context context) {
        super.exitGame(context);
        gameEnd();//游戏结束时发送游戏结束事件
        ReYunUtil.exit();
    }

    @Override
    public void openLeDouUserCenter(Context context) {
    }

    /**
     * Parses the JSON placed by the sign-in activity under "HUAWEIID_SIGNIN_RESULT" and continues
     * to getGamePlayer only on status code 0. A null intent, empty result, non-zero status or
     * parse error is only logged, and no login callback reaches the game.
     */
    private void handleSignInResult(Intent data) {
        if (null == data) {
            System.out.println("华为---signIn inetnt is null");
            return;
        }
        String jsonSignInResult = data.getStringExtra("HUAWEIID_SIGNIN_RESULT");
        if (TextUtils.isEmpty(jsonSignInResult)) {
            System.out.println("华为---SignIn result is empty");
            return;
        }
        try {
            AccountAuthResult signInResult = new AccountAuthResult().fromJson(jsonSignInResult);
            if (0 == signInResult.getStatus().getStatusCode()) {
                System.out.println("华为----Sign in success.");
                System.out.println("华为----Sign in result: " + signInResult.toJson());
                getGamePlayer();
            } else {
                System.out.println("华为----Sign in failed: " +
                        signInResult.getStatus().getStatusCode());
            }
        } catch (JSONException e) {
            System.out.println("华为----Failed to convert json from signInResult.");
        }
    }

    /**
     * Game default scope, used for the silent sign-in in signIn and for the interactive sign-in
     * intent on both login paths.
     */
    public AccountAuthParams getHuaweiIdParams() {
        AccountAuthParamsHelper authParamsHelper =
                new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME);
        return authParamsHelper.createParams();
    }

    /**
     * Plain params with only the ID scope added, used only by autoLogin's silent sign-in.
     */
    public AccountAuthParams getAutoHuaweiIdParams() {
        AccountAuthParamsHelper authParamsHelper =
                new AccountAuthParamsHelper();
        return authParamsHelper.setId().createParams();
    }

    /**
     * GAMEEND is sent on every stop. sessionId is not cleared afterwards, so repeated stops resend
     * it with the same session id.
     */
    @Override
    public void onStop() {
        super.onStop();
        gameEnd();
    }

    /**
     * Closes the session opened by gameBegin, using the transactionId it stored. A failure goes to
     * upDateHms, which starts a resolution when the exception supports one.
     */
    private void gameEnd() {
        //判断玩家对象
        if (TextUtils.isEmpty(playerId)) {
            System.out.println("华为---GetCurrentPlayer first.");
            return;
        }
        if (TextUtils.isEmpty(sessionId)) {
            System.out.println("华为---SessionId is empty.");
            return;
        }
        PlayersClient client = Games.getPlayersClient((Activity) context);
        Task<String> task = client.submitPlayerEvent(playerId, sessionId, "GAMEEND");
        task.addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String s) {
                System.out.println("华为---submitPlayerEvent traceId: " + s);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                upDateHms(e);
                if (e instanceof ApiException) {
                    String result = "rtnCode:" + ((ApiException) e).getStatusCode();
                    System.out.println("华为---" + result);
                }
            }
        });
    }

    /**
     * Opens a player session with a fresh random UUID as the event id, then stores the
     * transactionId from the JSON response as sessionId for gameEnd. A null or unparseable
     * response leaves sessionId unchanged.
     */
    public void gameBegin() {
        //判断玩家对象
        if (TextUtils.isEmpty(playerId)) {
            System.out.println("华为---GetCurrentPlayer first.");
            return;
        }
        String uuid = UUID.randomUUID().toString();
        PlayersClient client = Games.getPlayersClient((Activity) context);
        Task<String> task = client.submitPlayerEvent(playerId, uuid, "GAMEBEGIN");
        task.addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String jsonRequest) {
                if (null == jsonRequest) {
                    System.out.println("华为---jsonRequest is null");
                    return;
                }
                try {
                    JSONObject data = new JSONObject(jsonRequest);
                    sessionId = data.getString("transactionId");
                } catch (JSONException e) {
                    System.out.println("华为---parse jsonArray meet json exception");
                    return;
                }
                System.out.println("华为---submitPlayerEvent traceId: " + jsonRequest);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                upDateHms(e);
                if (e instanceof ApiException) {
                    String result = "rtnCode:" + ((ApiException) e).getStatusCode();
                    System.out.println("华为---" + result);
                }
            }
        });
    }

    /**
     * Queries real-name, adult and play-duration info for the current session and only logs it.
     * Only playerId is checked first, so sessionId can still be null here.
     */
    public void gamePlayExtra() {
        //判断玩家对象
        if (TextUtils.isEmpty(playerId)) {
            System.out.println("华为---GetCurrentPlayer first.");
            return;
        }
        PlayersClient client = Games.getPlayersClient((Activity) context);
        Task<PlayerExtraInfo> task = client.getPlayerExtraInfo(sessionId);
        task.addOnSuccessListener(new OnSuccessListener<PlayerExtraInfo>() {
            @Override
            public void onSuccess(PlayerExtraInfo playerExtraInfo) {
                if (null != playerExtraInfo) {
                    System.out.println("华为---IsRealName: " + playerExtraInfo.getIsRealName() + ", IsAdult: "
                            + playerExtraInfo.getIsAdult() + ", PlayerId: "
                            + playerExtraInfo.getPlayerId()
                            + ", PlayerDuration: "
                            + playerExtraInfo.getPlayerDuration());
                    return;
                }
                System.out.println("华为---Player extra info is empty.");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                upDateHms(e);
                if (e instanceof ApiException) {
                    String result = "rtnCode:" + ((ApiException) e).getStatusCode();
                    System.out.println("华为---" + result);
                }
            }
        });
    }

    /**
     * Fills the role and rank from the rolename and roleLevel entries, which are null when those
     * keys are missing. area and sociaty are fixed literals, and playerId links the record to the
     * signed-in player.
     */
    public void savePlayerInfo(HashMap<String, String> gameRoleInfo) {
        //判断玩家对象
        if (TextUtils.isEmpty(playerId)) {
            System.out.println("华为---GetCurrentPlayer first.");
            return;
        }
        PlayersClient client = Games.getPlayersClient((Activity) context);
        AppPlayerInfo appPlayerInfo = new AppPlayerInfo();
        //应用玩家信息字段
        appPlayerInfo.area = "20";
        appPlayerInfo.rank = gameRoleInfo.get("roleLevel");
        appPlayerInfo.role = gameRoleInfo.get("rolename");
        appPlayerInfo.sociaty = "Red Cliff II";
        appPlayerInfo.playerId = playerId;
        Task<Void> task = client.savePlayerInfo(appPlayerInfo);
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void v) {
                System.out.println("华为---save player info successfully ");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                upDateHms(e);
                if (e instanceof ApiException) {
                    String result = "rtnCode:" + ((ApiException) e).getStatusCode();
                    System.out.println("华为---" + result);
                }
            }
        });
    }

    /**
     * Being a static nested class, it holds no reference to Huawei, and it keeps the context only
     * weakly.
     */
    private static class UpdateCallBack implements CheckUpdateCallBack {
        //WeakReference，使对象处于弱引用状态，防止因强引用Activity，导致的内存泄露问题
        private WeakReference<Context> mContextWeakReference;

        public UpdateCallBack(Context context) {
            mContextWeakReference = new WeakReference<>(context);
        }

        // 有版本更新信息时调用
        @Override
        public void onUpdateInfo(Intent intent) {
            // A null intent ends the check silently. Missing extras fall back to -99 for the codes
            // and false for the exit flag.
            if (null == intent) {
                return;
            }
            // 获取更新状态码
            int status = intent.getIntExtra("status", -99);
            System.out.println("华为---check update status is:" + status);

            //错误码
            int rtnCode = intent.getIntExtra("failcause", -99);

            //错误原因
            String rtnMessage = intent.getStringExtra("failreason");

            //强制更新被取消时退出
            boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false);

            System.out.println("华为---rtnCode = " + rtnCode + "rtnMessage = " + rtnMessage);
            // 获取到新版本信息时弹出更新对话框
            Serializable info = intent.getSerializableExtra("updatesdk_update_info");
            // instanceof is false for a null extra, so the dialog appears only when new version
            // info is present and the context has not been collected.
            if (info instanceof ApkUpgradeInfo) {
                Context context = mContextWeakReference.get();
                if (context != null) {
                    JosApps.getAppUpdateClient(context)
                            .showUpdateDialog(context, (ApkUpgradeInfo) info, false);
                }
                System.out.println("华为---check update success and there is a new update");
            }
            System.out.println("华为---check update isExit=" + isExit);
            // Cancelling a compulsory update ends the whole process with System.exit(0).
            if (isExit) {
                System.exit(0);
            }

        }

        /**
         * The store and market callbacks are left empty, so those outcomes are ignored.
         */
        @Override
        public void onMarketInstallInfo(Intent intent) {
        }

        @Override
        public void onUpdateStoreError(int i) {
        }

        @Override
        public void onMarketStoreError(int i) {
        }

    }

    /**
     * Guarded by hasInit because onResume can run before the HMS init success callback.
     */
    private void showFloatWindowNewWay() {
        if (hasInit) {
            Activity activity = (Activity) context;
            Games.getBuoyClient(activity).showFloatWindow();
        }
    }

    /**
     * Initializes the HMS apps client with the game auth params and an anti-addiction exit
     * handler, after setting the resource loader context. On success it checks for updates,
     * reports InitCallback(1), enables the buoy, and starts a login through ZSwanCore when the
     * stored auto-login flag is set. On failure it sends no InitCallback.
     */
    private void init() {
        AccountAuthParams param = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        // 创建AppsClient实例
        JosAppsClient appsClient = JosApps.getJosAppsClient((Activity) context);
        // 初始化ResourceLoaderUtil类
        ResourceLoaderUtil.setmContext(context);
        // 初始化防沉迷参数
        AppParams appParams = new AppParams(param, new AntiAddictionCallback() {
            // 防沉迷认证失败后界面退出回调
            @Override
            public void onExit() {
                // When anti-addiction verification fails, the whole process is ended.
                System.exit(0);
            }
        });
        appsClient.init(appParams).addOnSuccessListener(new OnSuccessListener<Void>() {
            // 初始化成功后的处理逻辑
            @Override
            public void onSuccess(Void aVoid) {
                System.out.println("华为---init success");
                // The update check runs in the background, and its result is not used here.
                checkUpdate();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isexit", isMiyaExit);
                tgPlatFormListener.InitCallback(1, bundle);
                // Set after InitCallback, so showFloatWindowNewWay on the next line passes its
                // hasInit check.
                hasInit = true;
                showFloatWindowNewWay();
                System.out.println("自动登录标志---" + isAutoLoginSuccess);
                if (isAutoLoginSuccess) {
                    ZSwanCore.getInstance().login(context);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            // 初始化失败后的处理逻辑
            @Override
            public void onFailure(Exception e) {
                // 错误码7401为用户拒绝协议
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    int returnCode = apiException.getStatusCode();
                    if (returnCode == 7401) {
                        System.out.println("华为---has reject the protocol");
                        // 错误码7002为网络连接错误，检查网络
                    } else if (returnCode == 7002) {
                        System.out.println("华为---Network error");
                    } else if (returnCode == 907135003) {
                        System.out.println("华为---init statusCode=" + returnCode);
                        init();
                    }
                }
                return;
            }
        });
    }

    /**
     * Silent sign-in with the ID-only params. On success it continues to getGamePlayer. On an
     * ApiException it opens the interactive sign-in screen, as signIn does, and clears the stored
     * flag so the next start goes through signIn. The static flag stays true for the rest of this
     * process.
     */
    private void autoLogin() {
        // build a request
        Task<AuthAccount> task = AccountAuthManager.getService(context, getAutoHuaweiIdParams()).silentSignIn();
        // listen for the result
        task.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                System.out.println("华为--Authentication succeeded.");
                System.out.println("华为display:" + authAccount.getDisplayName());
                getGamePlayer();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    // 2、获取引导
                    System.out.println("signIn failed:" + apiException.getStatusCode());
                    System.out.println("start getSignInIntent");
                    Intent intent =
                            AccountAuthManager.getService(ZsPlatform.context, getHuaweiIdParams()).getSignInIntent();
                    // 3、拉起引导界面
                    ((Activity) ZsPlatform.context).startActivityForResult(intent, SIGN_IN_INTENT);
                    System.out.println("免授权登录失败，通知游戏手动拉起登录");
                    SharedPreferences.Editor editor = autoLoginPreferences.edit();
                    editor.putBoolean("isAutoLoginSuccess", false);
                    editor.commit();
                }
            }
        });
    }

    /**
     * Runs without checking hasInit, unlike the show path.
     */
    private void hideFloatWindowNewWay() {
        Activity activity = (Activity) context;
        Games.getBuoyClient(activity).hideFloatWindow();
    }

    /**
     * Only a ResolvableApiException starts a resolution, with request code 1000001.
     * onActivityResult has no branch for that code, so its result only reaches the
     * unknown-requestCode log line.
     */
    private void upDateHms(Exception e) {
        if (e instanceof ResolvableApiException) {
            ResolvableApiException resolvable = (ResolvableApiException) e;
            try {
                // 启动升级引导
                resolvable.startResolutionForResult((Activity) context, 1000001);
            } catch (IntentSender.SendIntentException error) {
                error.printStackTrace();
            }
        }
    }

    /**
     * Behaves the same as changeAccount1: a type 2 login whose result goes to
     * ChangeAccountCallback.
     */
    @Override
    public void zhuxiao(Context ctx) {
        // 注销账号
        upingData25g = false;
        loginPaltform(new RequestParams(), loginInfo(), 2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // exitGame also calls ReYunUtil.exit, so both calls run when the game exits and the
        // activity is then destroyed.
        ReYunUtil.exit();
    }
}

/*
 * Holds the server endpoint URLs as static strings built once from BASEURL, each a full URL ready
 * for OkHttpUtils calls such as HttpUtils.okpost and the version check in UpdateAppManager. Some
 * entries carry fixed query parameters, so callers only add the rest. The fields other than
 * BASEURL are not final, so code can reassign them at runtime.
 */
package net.mironia.dgmobile.http;

public class Api {
    /**
     * Ends with a slash, so each path below is appended directly; as a compile-time constant it is
     * inlined where used, so changing it means recompiling the classes that use it.
     */
    public static final String BASEURL = "http://travel-api.example:18080/";

    /**
     * These are full URLs; HttpUtil.loginPost and HttpUtil.post prepend BASEURL themselves, so
     * they take only a relative path, not these fields.
     */
    public static String app_appLogin = BASEURL + "appUserController/app_appLogin.form";//登录
    public static String app_appRegister = BASEURL + "appUserController/app_appRegister.form";//注册

    public static String Version = BASEURL + "InstallCountManage/app_saveInstallCount.form";//安装量统计

    public static String scenicPeo = BASEURL + "scenicPeo/app_datagrid.form";//瞬时入园量

    /**
     * Its JSON reply is read by UpdateAppManager for buildVersion, versionImages (the APK URL) and
     * versionDescribe.
     */
    public static String appVersion = BASEURL + "appVersionController/app_AppVersionsByAppType.form?appType=Android";//获取安卓版本信息

    /**
     * The same governmentController endpoint is reused with appmodule set to home, shopping,
     * travel and entertainment for the separate radar data.
     */
    public static String governmentController = BASEURL + "governmentController/app_datagrid.form?appmodule=home";//政府司雷达浮动

    public static String app_creditEnterrise = BASEURL + "EnterpriseCredit/app_creditEnterrise.form";//信用企业接口

    public static String app_redEnterrise = BASEURL + "EnterpriseCredit/app_redEnterrise.form";//诚信企业接口、品牌企业接口

    public static String app_balckEnterrise = BASEURL + "EnterpriseCredit/app_balckEnterrise.form";//问题企业接口

    public static String fwHospitalController = BASEURL + "fwHospitalController/app_datagrid.form";//医院接口

    public static String fwTicketController = BASEURL + "fwTicketController/app_dataGrid.form";//门票信息接口

    public static String app_datagrid = BASEURL + "fwshoppingController/app_datagrid.form";//零售店信息接口

    public static String fwRentCarController = BASEURL + "fwRentCarController/app_datagrid.form";//汽车租赁接口

    public static String gasStationController = BASEURL + "fwGasStationController/app_dataGrid.form";//加油站接口

    public static String stretchController = BASEURL + "fwActivity/app_dataGrid.form";// 最新活动接口

    public static String fwActivity = BASEURL + "fwActivity/app_appGetById.form";//根据id查询最新活动接口

    public static String fwEntertainmentController = BASEURL + "fwEntertainmentController/app_dataGrid.form";//娱乐设施接口

    public static String routeController = BASEURL + "routeController/app_queryRoute.form";//运力接口

    public static String routeController_id = BASEURL + "routeController/app_appGetById.form";//单条运力

    public static String xyyTravelWarningController = BASEURL + "/xyyTravelWarningController/app_datagrid.form";//出行预警接口

    /**
     * The dictionaryDetailController entries share one endpoint and differ only in their typeCode
     * query value.
     */
    public static String dictionaryDetailController_buy = BASEURL + "dictionaryDetailController/app_datagrid.form?typeCode=shoppingModuleType";//购物雷达个数

    public static String governmentController_buy = BASEURL + "governmentController/app_datagrid.form?appmodule=shopping";//购物雷达

    public static String governmentController_you = BASEURL + "governmentController/app_datagrid.form?appmodule=travel";//出行雷达

    public static String dictionaryDetailController_yu = BASEURL + "dictionaryDetailController/app_datagrid.form?typeCode=entertainmentType";//娱乐雷达个数

    public static String governmentController_yu = BASEURL + "governmentController/app_datagrid.form?appmodule=entertainment";//娱乐雷达

    public static String xyyTrafficJamController = BASEURL + "/xyyTrafficJamController/app_datagrid.form";//车流接口

    public static String tourista = BASEURL + "tourista/app_datagrid.form";//游客接口

    public static String app_travelAgency = BASEURL + "travelAgency/app_travelAgency.form";//国内游接口

    public static String countryTour = BASEURL + "countryTour/app_countryTourEnterrise.form";//国外游接口

    public static String creditTourManageControllerLBS = BASEURL + "creditTourManageControllerLBS/app_hotelAndFoodPriseLBS.form";//LBS

    public static String userCommentController = BASEURL + "userCommentController/app_datagrid_user.form";//报名

    public static String app_hotelAndFoodPrise = BASEURL + "appCreditTourManage/app_hotelAndFoodPrise.form";//住宿、餐饮公用一张表

    public static String dictionaryDetailController = BASEURL + "dictionaryDetailController/app_datagrid.form?typeCode=canYinJYLX";//餐饮搜索

    public static String app_foodPrise = BASEURL + "CreditTourManage/app_foodPrise.form";//餐饮接口

    public static String dictionaryDetailController_hotel = BASEURL + "dictionaryDetailController/app_datagrid.form?typeCode=jiuDianLX";//住宿搜索

    public static String app_hotelPrise = BASEURL + "CreditTourManage/app_hotelPrise.form";//住宿接口

    public static String appModuleClickControlle = BASEURL + "appModuleClickController/app_insert.form";//雷达图四个按钮的访问量插入接口

    /**
     * The fixed query asks for page 1 with 9 rows and recentDays=30; governmentPublish below is
     * the same endpoint with no preset parameters, so its callers supply paging.
     */
    public static String home_governmentPublish = BASEURL + "governmentPublish/app_appDatagrid.form?rows=9&page=1&recentDays=30";//政府信息发布接口（9条）

    public static String governmentPublish = BASEURL + "governmentPublish/app_appDatagrid.form";//政府信息发布接口

    public static String governmentPublish_id = BASEURL + "governmentPublish/app_appGetById.form";//政府信息发布接口根据id查

    public static String tagPublish = BASEURL + "tagPublish/app_dataGrid.form";//投诉页面
}

/*
 * Holds a flat set of string keys, one for each user action named in its comments: clicks, screens
 * or tabs shown, download steps, and the "go" and "success" steps of several flows. It has no
 * methods and no changing state. Every member is a public static final String set from a literal,
 * so each is a compile-time constant that the Java compiler copies into any class that reads it. A
 * caller therefore sees a changed value only after that caller is itself recompiled. Fields are
 * grouped by feature under banner comments, and the string value, not the field name, is what any
 * reader of a key receives.
 */
package com.app.constants;

/**
 * The class is not final and declares no constructor, so Java gives it a public no-argument one;
 * no instance is needed because every field is static. The semicolon after the closing brace is
 * accepted by Java as an empty declaration.
 */
public class RazorConstants {

	/** app启动 **/
	public final static String OTHER_START_APP = "startApp";
	/** app下载 **/
	public final static String OTHER_JIHUO = "jihuo";

	/** 闪屏页点击 **/
	public final static String WELCOME_CLICK = "welcomeClick";
	/** 闪屏页，下载apk并安装 **/
	public final static String WELCOME_DOWN_APK = "welcomeDownApk";
	/** 闪屏页，apk打开url **/
	public final static String WELCOME_OPEN_URL = "welcomeOpenUrl";
	/** 闪屏页，阿广告展示 **/
	public final static String WELCOME_AD_SHOW = "welcomeAdShow";

	/** 通知栏展示 **/
	public static final String XGPUSH_SHOW = "xgpushShow";
	/**
	 * Shares the notification-shown comment with XGPUSH_SHOW. The two values differ only in their
	 * prefix, "jpush" against "xgpush", so each push channel gives its own key.
	 */
	public static final String JPUSH_SHOW = "jpushShow";

	/** 通知栏点击 **/
	public static final String XGPUSH_CLICK = "xgpushClick";
	/**
	 * Click counterpart of JPUSH_SHOW under the notification-click comment. The values again
	 * differ only by the "jpush"/"xgpush" prefix, and share the "Click" suffix.
	 */
	public static final String JPUSH_CLICK = "jpushClick";

	/**  新人快捷回复,拒掉 , 直接建立聊天 **/
	public final static String AD_DIALOG_CLICK = "ad_dialog_click";
	/**
	 * Back-press counterpart of AD_DIALOG_CLICK under the same comment. Both values use snake_case
	 * with underscores instead of the camelCase used by most keys here. Java string equality is
	 * exact in case and characters, so the spelling must match wherever the value is compared.
	 */
	public final static String AD_DIALOG_BACK = "ad_dialog_back";

	/** 搜索Item点击 **/
	public final static String SEARCH_ITEM_CLICK = "searchItemClick";

	/** 关注对方点击 **/
	public final static String BTN_ATTENTION_OPPOSITE_SIDE_CLICK = "attentionOppositeSideClick";

	/** 取消关注对方点击 **/
	public final static String BTN_UNATTENTION_OPPOSITE_SIDE_CLICK = "unAttentionOppositeSideClick";

	/** 拉黑对方点击 **/
	public final static String BTN_DRAG_BLACK_CLICK = "dragBlackBtnClick";

	/** 取消拉黑对方点击 **/
	public final static String BTN_UN_DRAG_BLACK_CLICK = "unDragBlackBtnClick";

	/** 用户详情页点击 **/
	public final static String LIST_ITEM_CLICK = "listItemClick";

	/** 用户图片点击 **/
	public final static String USER_IMAGE_CLICK = "userImageClick";

	/** 点赞按钮点击 **/
	public final static String BTN_PRAISES_CLICK = "praisesBtnClick";

	/** 发布新鲜事点击 **/
	public final static String BTN_NEWTHING_PUBLISH_CLICK = "newThingPublishBtnClick";

	/** 新鲜事搭讪点击 **/
	public final static String NEWTHING_HELLO = "newthing_hello";

	/**
	 * Plain say-hello key with no comment of its own. Its value "sayHello" is distinct from
	 * "newthing_hello" above and "batchSayHello" below, so single, feed and batch greetings give
	 * three separate keys.
	 */
	public final static String BTN_SAYHELLO = "sayHello";

	/** 新鲜事批量搭讪点击 **/
	public final static String BTN_BATCH_SAYHELLO = "batchSayHello";

	/** 注册送批量搭讪点击 **/
	public final static String REGISTER_BATCHSAYHELLO = "regBatchSayHello";

	/** 底部菜单栏点击 **/
	public final static String BTN_HEAD_MENU_CLICK = "headMenuClick";

	/** 在意程度 **/
	public final static String BTN_MARRIAGE_SEEKING_CONDITION_CLICK = "marriageSeekingConditionClick";

	/** 在意程度-刷新 **/
	public final static String BTN_REFRESH = "btnRefresh";

	/** 在意程度-下一步 **/
	public final static String NEXT_BTN = "nextBtn";

	/** 打开录制页面按钮点击 **/
	public final static String BTN_RECORD_CLICK = "recordBtnClick";

	/** 开始录制按钮点击 **/
	public final static String BTN_START_RECORD_CLICK = "startRecordBtnClick";

	/** 停止录制按钮点击 **/
	public final static String BTN_STOP_RECORD_CLICK = "stopRecordBtnClick";

	/** 重新录制按钮点击 **/
	public final static String BTN_RECORD_AGAIN_CLICK = "recordAgainBtnClick";

	/** 确定保存按钮点击 **/
	public final static String BTN_SURE_SAVE_CLICK = "sureSaveClick";

	/** 选择未读 **/
	public final static String BTN_UNREAD = "btnUnread";

	/** 展示tab：附近页面 **/
	public static final String SHOW_TAB_NEARBY = "nearbyTab";

	/** 展示tab：搜索N级人脉页面 **/
	public static final String SHOW_TAB_SEARCH = "searchTab";

	/** 展示tab：缘分tab **/
	public static final String SHOW_TAB_YUANFEN = "yuanFenTab";

	/** 展示tab：动态tab **/
	public static final String SHOW_TAB_NOTIFICATION = "notificationTab";

	/** 展示tab：消息tab **/
	public static final String SHOW_TAB_MSGBOX = "msgBoxTab";

	/**
	 * Recently-contacted tab, listed among the tab-shown keys without its own label. Like its
	 * neighbours, its value ends in "Tab".
	 */
	public static final String SHOW_TAB_RECENTLY_CONTACT = "recentlyContactTab";

	/** 展示tab：我tab **/
	public static final String SHOW_TAB_MYSPACE = "mySpaceTab";

	/** 我页面点击用户头像 **/
	public static final String ENTER_USER_INFO = "userinfo";

	/** 消息详情 **/
	public static final String MSGDETAIL = "msgdetail";

	/** 谁看过我点击 **/
	public static final String WHO_LOOK_ME_CLICK = "whoLookMeClick";

	/***************************************** 评论 *****************************************/

	/** 动态页评论tab **/
	public static final String TAB_NEW_THINGFRAGMENT = "newThingFragmentTab";
	/** 我的页评论tab **/
	public static final String TAB_MYTWEETFRAGMENT = "myTweetFragmentTab";
	/** 附近页评论tab **/
	public static final String TAB_NEARBYFRAGMENT = "nearbyFragmentTab";

	/** 点击释放主题按钮 **/
	public static final String TAB_RELEASE_THEME_CLICK = "releaseThemeBtnClick";

	/** 点击释放主题评论按钮 **/
	public static final String TAB_COMMENT_CLICK = "commentBtnClick";

	/** 点击点赞按钮 **/
	public static final String TAB_PRAISE_CLICK = "praiseBtnClick";

	/** 点击回复按钮 **/
	public static final String TAB_REPLY_CLICK = "replyBtnClick";

	/** 点击评论个数按钮 **/
	public static final String TAB_COMMENT_NUM_CLICK = "commentNumBtnClick";

	/***************************************** 评论 *****************************************/

	/***************************************** 我 *****************************************/

	public static final String TAB_EDIT_RELEASE_THEME_CLICK = "editReleaseThemeBtnClick";

	/**
	 * Delete-topic click in the "me" group, beside the edit key above. Both values end in
	 * "ThemeBtnClick".
	 */
	public static final String TAB_DELETE_THEME_CLICK = "deleteThemeBtnClick";

	/**
	 * Tag item click. The next key covers the tag list's "more" button, and both values start with
	 * "tag".
	 */
	public static final String TAB_TAG_ITEM_CLICK = "tagItemBtnClick";

	public static final String TAB_TAG_MORE_BUTTON_CLICK = "tagMoreButtonClick";

	/**
	 * Release-tweet click. The key two lines down is its "more" variant, whose value inserts
	 * "More" before "BtnClick".
	 */
	public static final String TAB_MY_RELEASE_TWEET_CLICK = "myReleaseTweetBtnClick";

	public static final String TAB_MY_RELEASE_TWEET_MORE_CLICK = "myReleaseTweetMoreBtnClick";

	/**
	 * Participation-tweet click. It follows the same pattern as the release pair above, with a
	 * "More" variant next.
	 */
	public static final String TAB_MY_PARTICIPATION_TWEET_CLICK = "myParticipationTweetBtnClick";

	/**
	 * "More" variant of the participation-tweet key. It is the last key in the "me" group.
	 */
	public static final String TAB_MY_PARTICIPATION_TWEET_MORE_CLICK = "myParticipationTweetMoreBtnClick";

	/***************************************** 我 *****************************************/

	/**********************************************
	 * 启动页
	 ****************************************************/
	/** 下载文件 **/
	public static final String DOWN_FILE = "downFile";

	/** 开始下载 **/
	public static final String DOWN_FILE_START = "downFileStart";

	/** 下载成功 **/
	public static final String DOWN_FILE_SUCCESS = "downFileSuccess";

	/** 下载失败 **/
	public static final String DOWN_FILE_ERROR = "downFileError";

	/** 下载apk **/
	public static final String DOWN_APK = "downApk";

	/**********************************************
	 * 启动页 END
	 ****************************************************/

	/** 注册新人弹框 **/
	public static final String REGIST_FIRST_GO = "registFirstGo";

	/**
	 * Success step paired with REGIST_FIRST_GO. The two values share the prefix "registFirst" and
	 * differ only in the "Go"/"Success" suffix, a pattern many flow keys below repeat.
	 */
	public static final String REGIST_FIRST_SUCCESS = "registFirstSuccess";

	/** 发栖息心语 **/
	public static final String WRITTEN_LETTER_GO = "writtenLetterGo";

	/**
	 * Success step paired with WRITTEN_LETTER_GO. It follows the same prefix-plus-"Success" shape
	 * as the registration pair.
	 */
	public static final String WRITTEN_LETTER_SUCCESS = "writtenLetterSuccess";

	/** 录制语音页面 **/
	public static final String CLICK_RECORD_VOICE = "onClickRecord";

	/** 录制语音成功页面 **/
	public static final String AD_VOICE_GO_SUCCESS = "adVoiceSuccess";

	/** 有头像页 **/
	public static final String HAS_HEAD_CHOICE_GO = "hasHeadChoiceGo";

	/** 有头像页成功页面 **/
	public static final String HAS_HEAD_SUCCESS = "hasHeadSuccess";

	/** 无头像 **/
	public static final String NO_HEAD_CHOICE_GO = "noHeadChoiceGo";

	/** 无头像无头像spy成功 **/
	public static final String NO_HEAD_GO_SUCCESS = "noHeadSuccess";

	/**
	 * Upload step of the no-avatar flow. Its value is "noHeadClickCount", not a name-shaped
	 * string, so search code and stored data by this value rather than by the field name.
	 */
	public static final String NO_HEAD_CHOICE_GO_UPLOAD = "noHeadClickCount";

	/** 有素材，选择语音上传页面 **/
	public static final String AD_VOICE_CHOICE_GO = "adVoiceChoiceGo";

	/**
	 * Upload step of the voice-choice flow. Like the no-avatar upload key, its value ends in
	 * "ClickCount" instead of echoing the field name.
	 */
	public static final String AD_VOICE_CHOICE_GO_UPLOAD = "adVoiceClickCount";

	/** 无头像无素材 **/
	public static final String HN_CHOICE_GO = "hnChoiceGo";

	/** 无头像无素材成功页面 **/
	public static final String HN_CHOICE_GO_SUCCESS = "hnSuccess";

	/** 无头像无素材 点击上传 **/
	public static final String HN_CHOICE_GO_UPLOAD = "hnChoiceGoUp";

	/** 有素材直接搭讪页 **/
	public static final String SAY_HELLO_Three_CHOICE_GO = "sayHelloThreeChoiceGo";

	/** 有素材直接搭讪成功页面 **/
	public static final String SAY_HELLO_Three_SUCCESS = "sayHelloThreeSuccess";

	/** 无素材搭讪上传，选择照片上传页面 **/
	public static final String ASK_PHOTOS_CHOICE_GO = "askPhotoChoiceGo";

	/**
	 * Upload step of the photo-choice flow. The field name says PHOTOS while the value says
	 * "askPhoto", singular, and ends in "ClickCount".
	 */
	public static final String ASK_PHOTOS_CHOICE_GO_UPLOAD = "askPhotoClickCount";

	/** 无素材搭讪上传，上传成功页面 **/
	public static final String ASK_PHOTOS_SUCCESS = "askPhotoSuccess";

	/** 无素材直接搭讪上传，预览照片上传页面 **/
	public static final String PREVICE_PICTURE_GO = "previewPictureGo";

	/**
	 * Success step paired with PREVICE_PICTURE_GO. The field names keep the spelling PREVICE,
	 * while both values are spelled "previewPicture".
	 */
	public static final String PREVICE_PICTURE_SUCCESS = "previewPictureSuccess";

	/** 没有图片无头像给Ta发站内信展示页面 **/
	public static final String NO_HEAD_IMG_MALE_CHAT = "noHeadImgChat";

	/** 给你回复了:你真性感，正好缺你这样的，我的邮箱******************/
	public static final String REPLY_AND_INTRODUCE_GO = "replyAndIntroduceGo";

	/**
	 * Success step paired with REPLY_AND_INTRODUCE_GO. Both values share the prefix
	 * "replyAndIntroduce".
	 */
	public static final String REPLY_AND_INTRODUCE_SUCCESS = "replyAndIntroduceSuccess";

	/** 无素材用户**************/
	public final static String SAY_HELLO_Out_CHOICE_GO = "sayHelloOutChoiceGo";

	/**
	 * Upload step of the no-material say-hello flow. Its value ends in "ClickCount", as do the
	 * other *_UPLOAD keys here except HN_CHOICE_GO_UPLOAD, whose value ends in "GoUp".
	 */
	public final static String SAY_HELLO_Out_CHOICE_GO_UPLOAD = "sayHelloOutClickCount";

	/**
	 * Success step closing the say-hello-out trio. The trio uses the values "sayHelloOutChoiceGo",
	 * "sayHelloOutClickCount" and "sayHelloOutSuccess".
	 */
	public final static String SAY_HELLO_Out_SUCCESS = "sayHelloOutSuccess";

	/************* 官方话题列表 *************/

	/** 官方话题列表item点击 **/
	public static final String OFFICIAL_TOPIC_LIST_ITEM_CLICK = "OfficialTopicListItemClick";

	/** 官方话题列表item点击-图片 **/
	public static final String IMAGE_ITEM_CLICK = "imageItemClick";
    

	/*** 视频 ***/
	public static final String VIDEO = "video";

    /*** 点击视频--播放视频 ***/
	public static final String CLICK_VIDEO_PLAY = "clickVideoPlay";
	
	
    /***  视频--上传照片  ***/
	public static final String CLICK_VIDEO_RECORD_UPLOAD = "clickVideoRecordUpload";
	
	/***  视频    ***/
	public static final String CLICK_VIDEO_RECORD = "clickVideoRecord";
	
	/***  视频   成功上传***/
	public static final String CLICK_VIDEO_RECORDSUCCESS = "clickVideoRecordSuccess";
	
	
 
	
	
	/*************** 付费统计***************************/
	
	public static final String BTN_VIP_MEMBER= "vipMember";
	
	/**
	 * Message-box refresh, placed under the payment heading without a label. Unlike most keys
	 * here, its value has no "Click" suffix.
	 */
	public static final String MSG_BOX_REFRESH= "msgBoxRefresh";
	
	/*************************************点击登录******************************************/
	
	/** 点击登陆后按钮 **/
	public final static String BTN_LOGIN_CLICK = "loginBtnClick";
	
	
	/**************************************注册************************************************/
	
	
	/** 注册按钮点击 **/
	public final static String BTN_REGIST_CLICK = "registBtnClick";
	
	/**************************************设置************************************************/
	
	
	/**
	 * 绑定qq 取消绑定qq
	 */
	public static final String SETTING_CANCLE_QQ="settingCancelQQClick";
	

	
	/**
	 * 用户信息 设置
	 */
	public static final String SETTING_USER_INFO_CLICK="settingUserInfoClick";
	
	/**
	 * 我的回复 
	 */
	public static final String SETTING_REPLY_CLICK = "settingReplyClick";
	
	/**
	 * 自定义被电话
	 */
	public static final String SETTING_CUSTOM_CALL_CLICK ="settingCustomCallClick";
	
	/**
	 * 恋爱观 
	 */
	public static final String SETTING_LOVER_WOMEN_CLICK ="settingLoverWomenClick";
	
	/**
	 * 征婚诚信认证
	 */
	public static final String SETTING_INTEGRITY_AUTH_CLICK ="settingIntegrityAuthClick";
	
	
	/**
	 * 检测更新 
	 */
	public static final String SETTING_CHECK_UPDATE_CLICK ="settingCheckUpdateClick";
	
	/**
	 * 关于
	 */
	public static final String SETTING_ABOUT_CLICK = "settingAboutClick";
	
	/**
	 * 拒接电话
	 */
	public static final String SETTING_AVOID_INTERFERENCE_CLICK = "settingAvoidInterferenceClick";
	
	/**************************************充值************************************************/
	
	/**
	 * 会员-约会-充值
	 */
	public static final String INTEGRITY_UPGRADE_RECHARGE_CLICK  = "integrityUpgradeClick";
	
	/**
	 * 对话-读信箱
	 */
	public static final String RECEIVE_LETTERS_RECHARGE_CLICK  = "receiveLettersRechargeClick";
	
	/**
	 * 对话-写信
	 */
	public static final String WRITE_LETTERS_RECHARGE_CLICK  = "writeLettersRechargeClick";
	
	/**
	 * 福利页-写信
	 */
	public static final String WELFARE_RECHARGE_CLICK  = "welfareRechargeClick";
	
	/**
	 * 充值购买服务-购买服务 
	 */
	public static final String BUY_SERVICE_CLICK = "buyServiceClick";
	
	/**
	 * Recharge click under the recharge heading, with no label of its own. Its value keeps the
	 * "doubi" spelling used in the field name.
	 */
	public static final String DOUBI_RECHARGE_CLICK  = "doubiRechargeClick";
	
	/**
	 * VIP recharge click, the last key of the recharge group. Its value differs from "vipMember"
	 * further up, so the two stay separate keys.
	 */
	public static final String VIP_RECHARGE_CLICK = "vipRechargeClick";
	
	/**************************************智能回复************************************************/
	
	/**
	 * 自动回复 - 常用发送语音
	 */
	public static final String CHAT_VOICE_ICON_CLICK = "chatVoiceIconClick";
	
	/**
	 * 自动回复 - 语音条目点击
	 */
	public static final String CHAT_VOICESS_ITEM_CLICK = "chatVoicesItemClick";
	
	/**
	 * 自动回复 - 常用编辑语音
	 */
	public static final String CHAT_EDIT_ICON_CLICK = "chatEditIconClick";
	
	/**
	 * 智能回复 - 表情
	 */
	public static final String CHAT_FACE_ICON_CLICK= "chatFaceIconClick";
	
	/**
	 * 智能回复 - +
	 */
	public static final String CHAT_QUICKRE_PLY_ICON_CLICK="chatQuickReplyIconClick";
	
	/**
	 * 智能回复-发送
	 */

    public static final String CHAT_SEND_ICON_CLICK = "chatSendIconClick";
	/**************************************消息************************************************/
	
	/**
	 * 动态 -隐藏 - 查看动态卡片点击量
	 */
	public static final String YUANFEN_CLICK_UPLOAD_IMG = "yfOnClickUpload";
	/**
	 * 动态 -隐藏- 查看动态卡片展示量
	 */
	public static final String YUANFEN_SHOW_UPLOAD_IMG = "yfShowUploadImg";
	
	/**
	 * 动态 -隐藏 - 查看用户卡片，到达用户详情页
	 */
	public static final String TO_USER_INFO = "yfToUserInfo";
	
	
	/**************************************广告页************************************************/
	/**
	 * 取消置灰，加上声音
	 */
	public static final String BLUR_PHOTO = "blur_photo";
	
	//安全中心
	public static final String  SECURITY_CENTER_CLICK = "securityCenterClick";
	
	/**
	 * 1元解冻
	 */
	public static final String ONE_YUAN_FROM_MORE = "one_yuan_from_more";
	/**
	 * 1元支付解冻弹窗
	 */
	public static final String ONE_YUAN_FROM_VIDEO = "one_yuan_from_video";
	/**
	 * 满意度最低点击解冻按钮
	 */
	public static final String ONE_YUAN_FROM_BLUR = "one_yuan_from_blur";
	
 
	/***********************************用户点赞享受vip*************************/
	
	public static final String USER_PRAISE = "user_parise";
	
	/***********************************用户点赞享受vip END*************************/
	
	/***********************************科学问答************************************/
	
	public final static String HELP_ANSWER_CLICK = "helpAnswerClick";
	
	/**
	 * Answer key of the question-and-answer group. It is snake_case "qa_answer", while its
	 * neighbour "helpAnswerClick" is camelCase.
	 */
	public final static String QA_ANSWER = "qa_answer";
	
	
	/***********************************科学问答 end************************************/
	
	/***********************************二维码************************************/
	
	/** 公众号 点击开始匹配**/
	public final static String TRY_MATCHING = "try_matching";
	
	/** 公众号 非会员 点击 不再问赚钱攻略 **/
	public final static String NOSIGNING1 = "no_signing_1";
	
	/** 公众号 非会员（月） 点击 不再问赚钱攻略**/
	public final static String NOSIGNING2 = "no_signing_2";
	
	/** 公众号 非会员（季） 点击 不再问赚钱攻略**/
	public final static String NOSIGNING3 = "no_signing_3";
	
	/** 公众号 非会员（半年） 点击 不再问赚钱攻略**/
	public final static String NOSIGNING4 = "no_signing_4";
	
	/** 公众号 非会员（年） 点击 不再问赚钱攻略**/
	public final static String NOSIGNING5 = "no_signing_5";
	
	/** 公众号 关注公众号后 点击 不再问赚钱攻略**/
	public final static String SIGNING1 = "signing_1";
	
	/** 公众号 会员（月） 点击 不再问赚钱攻略**/
	public final static String SIGNING2 = "signing_2";
	
	/** 公众号 会员（季） 点击 不再问赚钱攻略**/
	public final static String SIGNING3 = "signing_3";
	
	/** 公众号 会员（半年） 点击 不再问赚钱攻略**/
	public final static String SIGNING4 = "signing_4";
	
	/** 公众号 会员（年） 点击 不再问赚钱攻略**/
	public final static String SIGNING5 = "signing_5";
	
	
	/****************************缘分***************************************************************/
	
	/**
	 * 缘分点击语音
	 */
	public final static String YUANFEN_VOICE_GO = "yuanfenVoiceGo";
	
	/**
	 * Success step paired with YUANFEN_VOICE_GO. Both values share the prefix "yuanfenVoice".
	 */
	public final static String YUANFEN_VOICE_SUCCESS = "yuanfenVoiceSuccess";
	
	/****************************匹配界面************************************/
	
	/**
	 * 完善资料的点击量
	 */
	public final static String PERFECT_INFO_CLICK="perfectInfoClick";
	
	
	/***********************************二维码 end************************************/
	
	/***********************************yuanfen增加用户反馈 先写信 再免费 逻辑************************************/
	public static final String PRIVILEGE_ICON_CLICK = "privilegeIconClick";
	/**
	 * Dialog-shown key that follows the privilege icon click above. The next key is the button
	 * click inside that dialog.
	 */
	public static final String PRIVILEGE_ICON_DIALOG_SHOW = "privilegeIconDialogShow";
	public static final String PRIVILEGE_ICON_DIALOG_BTN_CLICK = "privilegeIconDialogBtnClick";
	public static final String PRIVILEGE_CLICK_BANNER = "privilegeClickBanner";
	/**
	 * First of three dialog keys whose values differ only in the final digit, 1, 2 or 3.
	 */
	public static final String PRIVILEGE_CLICK_DIALOG_1 = "privilegeClickDialog_1";
	public static final String PRIVILEGE_CLICK_DIALOG_2 = "privilegeClickDialog_2";
	public static final String PRIVILEGE_CLICK_DIALOG_3 = "privilegeClickDialog_3";
	public static final String PRIVILEGE_CLICK_PRETEND_LOVER = "privilegeClickPretendLover";
	public static final String PRIVILEGE_CLICK_TRUE_WORD = "privilegeClickTrueWord";
	/**
	 * Unlike its siblings, this value "showType1Dialog" lacks the "privilege" prefix, although the
	 * field name carries it.
	 */
	public static final String PRIVILEGE_SHOW_TYPE_1_DIALOG = "showType1Dialog";
	
	/**
	 * Sale-dialog shown key. The next line holds its button-click partner, and both values start
	 * with "privilegeSaleDialog".
	 */
	public static final String PRIVILEGE_SALE_DIALOG_SHOW = "privilegeSaleDialogShow";
	public static final String PRIVILEGE_SALE_DIALOG_BTN_CLICK = "privilegeSaleDialogBtnClick";
	/***********************************yuanfen增加用户反馈 先写信 再免费 逻辑************************************/
	
	/*************************************红包****************************************************************************/
	public static final String REDPOCKET_DIALOG = "redPocketDialog";
	/**
	 * Red-pocket activity key, beside the red-pocket dialog key above. All three red-pocket values
	 * start with "redPocket".
	 */
	public static final String REDPOCKET_ACTIVITY = "redPocketActivity";
	/**
	 * Red-pocket "use now" key, the last of the red-pocket group.
	 */
	public static final String REDPOCKET_USE_NOW = "redPocketUseNow";
	/*************************************红包    END   ****************************************************************************/
	
	/************************************活动*****************************************/	
	public final static String RECALL_NOTIFICATION = "recall_notification";
	/**
	 * Recall click. Its value is snake_case, like "recall_notification" above it.
	 */
	public final static String RECALL_CLICK = "recall_click";
	/**
	 * Recall say-hello. The value mixes styles, "recall_sayHello", with camelCase after the
	 * underscore.
	 */
	public final static String RECALL_SAYHELLO = "recall_sayHello";
	/**
	 * Feedback click. It is camelCase even though it sits among the snake_case recall keys.
	 */
	public final static String FEEDBACK_CLICK = "feedbackClick";
	
    
	/************************************活动 两个点首次进入地图抽风  1、在验证未认证的对话框时间领取到红包 2、前往会员空间领取了红包 *****************************************/	
	/*首次进入地图*/
	public static final String FIRST_ENTER_MAP="first_enter_map";
   	/*前往会员空间领红包*/
	public final static String MAP_ICON_CLICK = "map_icon_click";	
	/**
	 * From here on, the map keys use snake_case values that all begin with "map_".
	 */
	public final static String MAP_HEAD = "map_head";
	public final static String MAP_NEARBY_ICON = "map_nearby_icon";
	public final static String MAP_LIKE = "map_like";
	public final static String MAP_NO_LIKE = "map_no_like";
	public final static String MAP_BACK = "map_back";
	public final static String MAP_DATING_ICONCLICK = "map_dating_iconClick";
	public final static String MAP_ENTER_USERS = "map_enter_users";
	public final static String MAP_ENTER_RADAR = "map_enter_radar";
	public final static String MAP_INVITATION_ICONCLICK = "map_invitation_iconClick";
	/**
	 * Release dialog OK button on the map dating flow. The value ends in "btnOK", with camelCase
	 * kept inside the snake_case.
	 */
	public final static String MAP_DATING_DIALOG_RELEASE_BTNOK = "map_dating_dialog_release_btnOK";
	/**
	 * Cancel partner of the release-dialog OK key.
	 */
	public final static String MAP_DATING_DIALOG_RELEASE_BTNCANCEL = "map_dating_dialog_release_btnCancel";
	/**
	 * Pay dialog OK button. It follows the same OK/Cancel pairing as the release dialog.
	 */
	public final static String MAP_DATING_DIALOG_PAY_BTNOK = "map_dating_dialog_pay_btnOK";
	public final static String MAP_DATING_DIALOG_PAY_BTNCANCEL = "map_dating_dialog_pay_btnCancel";
	/**
	 * Plain dating dialog OK button, with no release or pay part in its value.
	 */
	public final static String MAP_DATING_DIALOG_BTNOK = "map_dating_dialog_btnOK";
	/**
	 * Cancel partner of the plain dating dialog OK key, closing the map group.
	 */
	public final static String MAP_DATING_DIALOG_BTNCANCEL = "map_dating_dialog_btnCancel";
	/************************************活动两个点首次进入地图抽风  1、在验证未认证的对话框时间领取到红包 2、前往会员空间领取了红包 *****************************************/	
	
	/** --------------用户引导并且查看相册-------------- **/
	/** * 点击完成探风后到用户详情查看相册 **/
	public final static String NEARBY_LIST_ICON = "nearby_list_icon";
	/** * 点击通知栏进入用户详情查看相册 **/
	public final static String CHAT_REPLAY_AND_CONTACT_WAY_CLICK = "chatReplayAndContactWayClick";//回复消息
	/** * 点击自我介绍直接进入用户详情查看相册点击 **/
	public final static String CHAT_REPLAY_SELF_INTRODUCTION_CLICK = "chatReplayAndSelfIntroductionClick";//自我介绍
	/** * 点击匹配到和完善中间的明亮二维码 **/
	public final static String USER_PHOTO_LOCKED_CLICK = "user_photo_locked_click";
	/**
	 * Ad icon click in the nearby area. The trailing comment names the area, and the value begins
	 * with "nearby".
	 */
	public final static String BTN_NEARBY_ADVERTISEMENT_ICON_CLICK="nearbyAdvertisementIconClick";//寻缘区广告图标
	/**
	 * Ad icon click in the search area. Its value begins with "search".
	 */
	public final static String BTN_SEARCH_ADVERTISEMENT_ICON_CLICK="searchAdvertisementIconClick";//搜索区广告图标
	/**
	 * Ad icon click in the yuanfen area. The field name splits YUAN_FENADVERTISEMENT, while the
	 * value reads "yuanfenAdvertisementIconClick".
	 */
	public final static String BTN_YUAN_FENADVERTISEMENT_ICON_CLICK="yuanfenAdvertisementIconClick";//缘分区广告图标
	/** 用户点击广告 **/
	public static final String BTN_ADVERTISEMENT_ICON_CLICK  = "advertisementIconClick";
	/** 进入会员中心 **/
	public static final String INTO_MEMBER_SPACE="into_member_space";
	/** 回到会员中心 **/
	public static final String RECALL_MEMBER_SPACE="recall_member_space";
	/** --------------用户引导并且查看相册-------------- **/
	
	/***********************************微信登陆 切换账号********************************************************************************************/	
	
	//全局点击记录微信登录
	
	/**  更多微信登录 **/
	public static final String BTN_OPEN_OR_CLOSE_MORE_ACCOUNT_CLICK="openOrCloseMoreAccountBtnClick";
	
	/**	获取验证码 */
	public static final String BTN_GET_SHORT_MESSAGE_AUTHENTICATION_CLICK="getShortMessageAuthenticationClick";
	
	
	/** 获取密码 */
	public static final String BTN_GET_PASSWORD_CLICK="getPasswordBtnClick";
	
	/**	一键清空输入的密码 */
	public static final String BTN_CLEAR_INPUT_PASSWORD_CLICK="clearInputPasswordBtnClick";
	
	/**	删除输入的密码 */
	public static final String BTN_DELETE_CLICK="deleteBtnClick";
	
	/**	更换账号 */
	public static final String BTN_CHANGE_USER_CLICK="changeUserBtnClick";
	
	
	/***********************************微信登陆 切换账号*************************************************************************************************/	
	
     public static final String BTN_CHAT_GET_CLICK="chatGetClick";
     
	 /**
	  * Chat key for the icon beside a message that failed to send. It sits next to the
	  * "chatGetClick" key just above.
	  */
	 public static final String BTN_CHAT_SEND_FAILURE_ICON_CLICK = "chatSendFailureIconClick";
	 
	 
	 /*****************身份证认证，实名认证， 手机号认证， 真实照片************************************/
	 
	 /**
	  * 用户点击 身份认证  查看/申请按钮
	  */
	 public static final String BTN_DENTITY_AUTHENTICATION_CLICK = "dentityAuthenticationClick";
	 
	 /**
	  * 用户点击 手机号认证  查看/申请按钮
	  */
	 public static final String BTN_PHONE_NUMBER_IDENTIFICATION_CLICK ="phoneNumberIdentificationClick";
	 
     /*****************身份证认证，实名认证， 手机号认证 ,真实照片************************************/
	 
     /*******************************缘分 打招呼点击*****************************************/
     
	public static final String SHOW_SAYHELLO_DIALOG = "showSayHelloDialgo";
	
	/** 展示录制语音弹框 **/
	public static final String SHOW_RECORD_VOICE = "showRecordVoiceDialgo";
	
	/*******************************缘分 打招呼END*****************************************/
	
	/******************************添加语音成功************************************/
	
	/**
	 * 展示填写信息弹框
	 */
	public static final String  SHOW_CONTACT_DIALOG="showContactDialog";  
	
	/**
	 * 展示诚信服务弹框
	 */
	public static final String SHOW_GOOD_FAITH_SERVICE_DIALOG = "goodFaithServiceDialog";
	
	
	/**************************************************************************/
	
	/**
	 * 关注通知——第一次
	 */
	public static final String ATTENTION_CLICK = "attentionClick";
	
	/*************************************视频详情页 -资料审核未通过 认证中 弹框 ******************************************************************/
	
	public static final String BTN_MEN_ENTRANCE_CLICK= "menEntranceBtnClick";
	
	/**
	 * Women's entrance click, paired with the men's entrance key above.
	 */
	public static final String BTN_WOMEN_ENTRANCE_CLICK = "womenEntranceBtnClick";
	
	/**
	 * Register variant of the men's entrance key. Its value replaces the "Click" suffix with
	 * "Register".
	 */
	public static final String BTN_MEN_ENTRANCE_REGISTER= "menEntranceBtnRegister";
	/**
	 * Register variant of the women's entrance key.
	 */
	public static final String BTN_WOMEN_ENTRANCE_REGISTER = "womenEntranceBtnRegister";
	
	/**
	 * "Look at the cause" click. It is the last key under the review-failed dialog heading.
	 */
	public static final String BTN_LOOK_CAUSE_CLICK = "lookCauseClick";	
	/***********************************************************************************************************************************************/
	
	
	/************************************悬浮按钮******************************************/
	
	public static final String BUTTON_SHOW = "button_show";
	
	/**
	 * Large floating button shown. Like "button_show", its value is snake_case.
	 */
	public static final String FLOAT_BIG_BUTTON_SHOW = "float_big_button_show";
	
	/**
	 * Small floating button shown, the snake_case partner of the large one.
	 */
	public static final String FLOAT_SMALL_BUTTON_SHOW = "float_small_button_show";
	
	/**
	 * Large floating view click. Unlike the two show keys, its value is camelCase.
	 */
	public static final String FLOAT_BIG_VIEW_CLICK = "floatBigViewClick";
	
	/**
	 * Small floating view click, the camelCase partner of the large one.
	 */
	public static final String FLOAT_SMALL_VIEW_CLICK = "floatSmallViewClick";
	
	/**
	 * Close click for the floating buttons.
	 */
	public static final String FLOAT_CLOSE_CLICK = "floatCloseClick";
	
	
	/************************************微信登陆刷新功能******************************************************************************************/
	
	public static final String BTN_REPORT_CLICK= "reportBtnClick";
	
	/**
	 * Modify-password click. Its value has no "Btn" part, unlike the report key above.
	 */
	public static final String BTN_MODIFY_PASSWORD_CLICK= "modifyPasswordClick";
	
	/**
	 * Push switch turned on. The next key is its "off" partner.
	 */
	public static final String BTN_PUSH_SWITCH_OPEN_CLICK = "pushSwitchOpenBtnClick";
	
	/**
	 * Push switch turned off. Its value differs from the "on" key only by "Off" in place of
	 * "Open".
	 */
	public static final String BTN_PUSH_SWITCH_OFF_CLICK = "pushSwitchOffBtnClick";
	
	/**
	 * The value reads "modificationRedNSelfHelpBtnClick", with "SelfHelp" where the field name
	 * says SERVICE. Search by the value.
	 */
	public static final String BTN_MODIFICATION_REDN_SERVICE_CLICK = "modificationRedNSelfHelpBtnClick"; 
	
	/**
	 * Condition variant of the RedN service modification key. Its value does contain "Service".
	 */
	public static final String BTN_MODIFICATION_REDN_SERVICE_CONDITION_CLICK = "modificationRedNServiceConditionBtnClick";
	
	/**
	 * Unsubscribe from the RedN service. Its value starts with "unsubscribe".
	 */
	public static final String BTN_UNSUBSCRIBE_REDN_SERVICE_CLICK = "unsubscribeRedNServiceBtnClick";
	
	/**
	 * Get the RedN service. Its value starts with "get".
	 */
	public static final String BTN_GET_REDN_SERVICE_CLICK = "getRedNServiceBtnClick";
	
	/**
	 * Settings button click.
	 */
	public static final String BTN_SETTING_CLICK = "settingBtnClick";
	

	/**
	 * User icon upload click. The value capitalises "UpLoad" inside "userIconUpLoadClick".
	 */
	public static final String BTN_USER_ICON_UPLOAD_CLICK = "userIconUpLoadClick";	
	

	/**
	 * Back button. The value "btnBack" puts the "btn" prefix first, unlike most click keys here.
	 */
	public static final String BTN_BACK= "btnBack";
	
	/**
	 * Soldier authentication click. It is the last key in the class.
	 */
	public static final String BTN_SOLDIER_AUTHENTICATION_CLICK= "soldierAuthenticationClick";
		
	
	
	
};

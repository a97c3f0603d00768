/*
 * Routes game statistics, sent as integer indexes from the game side, to Umeng analytics and to
 * GudaData.GuddAgent. It also triggers GudaActivity hooks at some points in a level.
 * umeng_Level_Statistical records the current level in level_num, level and gudaLevel.
 * umeng_Event_Statistical then reads those values and resets gudaLevel to 0 on restart, failure or
 * success. Each index is turned into an enum with values()[index], so the order of the constants
 * is what callers rely on, and an out-of-range index throws ArrayIndexOutOfBoundsException.
 */
package com.ixdelin.GGBondrunning.egame;

import android.app.Activity;

import com.example.demo_test.GudaActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

public class umeng {
    /**
     * The position of each constant is its index from callers. Inserting or reordering constants
     * changes which event an incoming number means.
     */
    public enum Statistical_Event {
        Event_ReadyExit,//退出游戏
        Event_RealExit,
        Event_CancelExit,

        Event_EnterLevel,               //进入到关卡界面统计,再统计玩法
        Event_Faild,
        Event_Success,
        Event_Pause,
        Event_Restart,
        Event_Continue,

        Event_StartGuide,//引导启动，关闭
        Event_EndGuide,
        Event_EnterLevelScene,  //关卡统计
        Event_ExitLevelScene,

        //商店模块
        Event_Trigger_Shop,         //商城

        Event_Trigger_Buy20Diamond,
        Event_Trigger_Buy120Diamond,
        Event_Trigger_Buy200Diamond,

        Event_Trigger_BuyVipGift,

        Event_Trigger_BuyTimeGift,
        Event_Trigger_BuyLucklyGift,
        Event_Trigger_BuyRoleGift,

        Event_Trigger_BuyPassBox,
        Event_Trigger_BuyGGBox,
        Event_Trigger_BuyInvincibleBox,

        Event_Trigger_BuyRole_XiaoDaiDai,
        Event_Trigger_BuyRole_BoBi,
        Event_Trigger_BuyRole_ChaoRenQiang,

        Event_Trigger_BuyOneKeyMax,
        Event_Trigger_BuyLifeBox,
        Event_Trigger_BuyGoldBox,
        Event_Trigger_BuyRevive,

        Event_Trigger_RotaryTable,  //转盘
    };

    //虚拟物品统计
    public enum Statistical_VirtualGoods {
        VirtualGoods_Life,
        VirtualGoods_Gold,
        VirtualGoods_Diamond,

        VirtualGoods_VipGift,
        VirtualGoods_TimeGift,
        VirtualGoods_LucklyGift,
        VirtualGoods_RoleGift,  //角色大礼包

        VirtualGoods_PassBox,
        VirtualGoods_GGBox,
        VirtualGoods_InvincibleBox,

        VirtualGoods_Role_XiaoDaiDai,
        VirtualGoods_Role_BoBi,
        VirtualGoods_Role_ChaoRenQiang,

        VirtualGoods_OneKeyMax,
        VirtualGoods_LifeBox,
        VirtualGoods_GoldBox,
        VirtualGoods_Revive,    //复活

        VirtualGoods_Shield,
        VirtualGoods_Sprilt,
        VirtualGoods_DeadChange,
        VirtualGoods_DeadSprilt,

    };

    public enum Statistical_Virtual_Consumption {
        Virtual_Gold, //金币
        Virtual_Diamond,//钻石
    };

    public enum Statistical_Real_Consumption {
        Real_RMB, //RMB
    };


    //道具统计
    public enum Statistical_Props_Consumption {
        Props_Shield,   //护盾
        Props_Sprilt,   //精灵
        Props_DeadChange, //变身
        Props_DeadSprilt, //死亡精灵
    };

    /**
     * Both values are copied from AppActivity when this class is first loaded. Later changes to
     * AppActivity.context or phoneType are not seen here.
     */
    public static Activity context = AppActivity.context;
    public static int UMphoneType = AppActivity.phoneType;
    /**
     * level_num is the string form of the level passed to umeng_Level_Statistical, and level is
     * its int form. gudaLevel holds the same number until an end event resets it to 0.
     */
    public static String level_num = "0";//友盟关卡数
    public static int Real_pay;
    public static int source;
    public static String Consume_goods;
    public static String Virtual_goods;

    public static int gudaLevel = 0;//谷大关卡数
    public static int level = 0;

    public static void umeng_Event_Statistical(int _eventIndex) {
        Statistical_Event _event = Statistical_Event.values()[_eventIndex];

        switch (_event) {
            case Event_Restart:  //点击重新开始
                UMGameAgent.failLevel(level_num);
                gudaLevel = 0;
                break;
            case Event_Pause://暂停
                // Pause calls GudaB only above level 2, while success does so from level 2 upward.
                // At level 2, pausing does nothing here, but finishing does.
                if (level > 2) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GudaActivity.GudaB();
                        }
                    });
                }
                break;
            case Event_Faild://失败
                UMGameAgent.failLevel(level_num);

                // passResult "2" marks a failed level and "1" a passed one, both tagged with the
                // level from the last umeng_Level_Statistical call.
                GudaData.GuddAgent("type", "4", "passID", gudaLevel + "", "passResult", "2");
                gudaLevel = 0;
                break;
            case Event_Success://成功
                UMGameAgent.finishLevel(level_num);
                GudaData.GuddAgent("type", "4", "passID", gudaLevel + "", "passResult", "1");
                if (level >= 2) {
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GudaActivity.GudaB();
                        }
                    });
                }
                // gudaLevel is reset before the video and channel calls, so any later GuddAgent
                // report in this level uses 0.
                gudaLevel = 0;

                AppActivity.startPlayVideo();

                // The "Finish" hook is sent only for channels 139 and 138, matching the "Start"
                // hook in umeng_Level_Statistical.
                if (AppActivity.ChannelID.equals("139") || AppActivity.ChannelID.equals("138")) {
                    GudaActivity.Umeng("Finish");
                }
                break;

            //商店
            case Event_Trigger_Shop:
                // Each shop case sends type "3" with a giftPack label made of the item name, "_"
                // and the current level. For example, the shop opened at level 5 gives "商城_5".
                GudaData.GuddAgent("type", "3", "giftPack", "商城" + "_" + gudaLevel, "operation", "1");
                break;
            case Event_Trigger_Buy20Diamond://60钻石
                GudaData.GuddAgent("type", "3", "giftPack", "钻石X60" + "_" + gudaLevel, "operation", "1");
                break;
            case Event_Trigger_Buy120Diamond://180钻石
                GudaData.GuddAgent("type", "3", "giftPack", "钻石X180" + "_" + gudaLevel, "operation", "1");
                break;
            case Event_Trigger_Buy200Diamond://255钻石
                GudaData.GuddAgent("type", "3", "giftPack", "钻石X255" + "_" + gudaLevel, "operation", "1");
                break;

            case Event_Trigger_BuyVipGift://VIP礼包
                GudaData.GuddAgent("type", "3", "giftPack", "VIP礼包" + "_" + gudaLevel, "operation", "1");
                break;
            case Event_Trigger_BuyTimeGift://宝箱
                GudaData.GuddAgent("type", "3", "giftPack", "限时宝箱" + "_" + gudaLevel, "operation", "1");
                break;
            case Event_Trigger_BuyLucklyGift:
                GudaData.GuddAgent("type", "3", "giftPack", "幸运宝箱" + "_" + gudaLevel, "operation", "1");
                break;
            case Event_Trigger_BuyRoleGift:
                GudaData.GuddAgent("type", "3", "giftPack", "角色大宝箱" + "_" + gudaLevel, "operation", "1");
                break;
            case Event_Trigger_BuyPassBox:
                GudaData.GuddAgent("type", "3", "giftPack", "通关宝箱" + "_" + gudaLevel, "operation", "1");
                break;
            case Event_Trigger_BuyGGBox:
                GudaData.GuddAgent("type", "3", "giftPack", "GG大宝箱" + "_" + gudaLevel, "operation", "1");
                break;
            case Event_Trigger_BuyInvincibleBox:
                GudaData.GuddAgent("type", "3", "giftPack", "无敌大宝箱" + "_" + gudaLevel, "operation", "1");
                break;
            case Event_Trigger_BuyRole_XiaoDaiDai:
                GudaData.GuddAgent("type", "3", "giftPack", "解锁小呆呆" + "_" + gudaLevel, "operation", "1");
                break;
            case Event_Trigger_BuyRole_BoBi:
                GudaData.GuddAgent("type", "3", "giftPack", "解锁波比" + "_" + gudaLevel, "operation", "1");
                break;
            case Event_Trigger_BuyRole_ChaoRenQiang:
                GudaData.GuddAgent("type", "3", "giftPack", "解锁超人强" + "_" + gudaLevel, "operation", "1");
                break;
            case Event_Trigger_BuyOneKeyMax:
                GudaData.GuddAgent("type", "3", "giftPack", "一键满级" + "_" + gudaLevel, "operation", "1");
                break;
            case Event_Trigger_BuyLifeBox:
                GudaData.GuddAgent("type", "3", "giftPack", "补充体力" + "_" + gudaLevel, "operation", "1");
                break;
            case Event_Trigger_BuyGoldBox:
                GudaData.GuddAgent("type", "3", "giftPack", "金币大福袋" + "_" + gudaLevel, "operation", "1");
                break;
            case Event_Trigger_BuyRevive:
                GudaData.GuddAgent("type", "3", "giftPack", "复活" + "_" + gudaLevel, "operation", "1");
                break;
            default:
                break;
        }

        // After the switch, every event, including those without a case, is also sent to Umeng
        // under its constant name (for example "Event_Pause"). It is sent once more as showshop_2
        // with that name and a quantity of "1".
        String Event_trigger = String.valueOf(_event);
        MobclickAgent.onEvent(context, Event_trigger);
        HashMap<String, String> showshop_map = new HashMap();
        showshop_map.put("type", Event_trigger);
        showshop_map.put("quantity", "1");
        MobclickAgent.onEvent(context, "showshop_2", showshop_map);
    }

    /**
     * 友盟真实消费统计
     */
    public static void umeng_Real_Statistical(int _realIndex, int _num) {
        Statistical_Real_Consumption _real = Statistical_Real_Consumption.values()[_realIndex];
        // Only stores the amount and a source code, 5 for phone type 1, 6 for type 2 and 7 for any
        // other. These come from UMphoneType as read when the class was loaded.
        Real_pay = _num;
        source = UMphoneType == 1 ? 5 :
                UMphoneType == 2 ? 6 : 7;
    }

    /**
     * 友盟虚拟消费统计
     */
    public static void umeng_Virtual_Statistical(int _virtualIndex, int _num) {
        System.out.println("YM_Virtual_Statistical");
        // Converting the index still throws for an out-of-range value, even though nothing is
        // sent.
        Statistical_Virtual_Consumption _virtual = Statistical_Virtual_Consumption.values()[_virtualIndex];
    }

    /**
     * 虚拟物品统计
     *
     * @param _goodsIndex 物品下标
     * @param _num        数量
     */
    public static void umeng_VirtualGoods_Statistical(int _goodsIndex, int _num) {
        Statistical_VirtualGoods _goods = Statistical_VirtualGoods.values()[_goodsIndex];
        Virtual_goods = String.valueOf(_goods);
        // Strips the 13-character prefix "VirtualGoods_", so VirtualGoods_Revive becomes "Revive".
        Virtual_goods = Virtual_goods.substring(13);
        HashMap<String, String> purchase_map = new HashMap();
        // The purchase_2 event carries the shortened name and the count as a decimal string, for
        // example Life with "3".
        purchase_map.put("type", Virtual_goods);
        purchase_map.put("quantity", String.valueOf(_num));
        MobclickAgent.onEvent(context, "purchase_2", purchase_map);
    }

    public static void umeng_Props_Statistical(int _propsIndex, int _num) {
        Statistical_Props_Consumption _props = Statistical_Props_Consumption.values()[_propsIndex];

        // The full constant name, such as "Props_Shield", is sent as the item with the given count
        // and a price of 0.0.
        Consume_goods = String.valueOf(_props);
        UMGameAgent.use(Consume_goods, _num, 0.0);
    }

    public static void umeng_Level_Statistical(int _event, int _num) {
        // Sets all three level fields, which the end events in umeng_Event_Statistical read later.
        level_num = String.valueOf(_num);
        level = _num;
        GudaActivity.Level_num = level_num;
        UMGameAgent.startLevel(level_num);

        // This lookup comes after startLevel, so a bad _event index throws only after the level
        // start has already been sent to Umeng and before the GuddAgent report.
        Statistical_Event event = Statistical_Event.values()[_event];

        gudaLevel = _num;
        // Type "2" reports a level start with passID set to the level number and no result field.
        GudaData.GuddAgent("type", "2", "passID", "" + gudaLevel);

        if (AppActivity.ChannelID.equals("138") || AppActivity.ChannelID.equals("139")) {
            GudaActivity.Umeng("Start");
        }
    }
}

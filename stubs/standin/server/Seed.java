/*
 * Stand-in part: the starting data of the stand-in backend (see StandInServer), read into a
 * fresh Store at each start. Message times are relative to the start, so the app's default
 * search range (the last 3 months) finds them.
 */
package standin.server;

import java.time.LocalDateTime;

final class Seed {

    private Seed() {
    }

    static void fill(Store s) {
        // Organisation: one company with its departments.
        s.addDept("C01", "示例科技有限公司", null);
        s.addDept("D01", "总经办", "C01");
        s.addDept("D02", "研发中心", "C01");
        s.addDept("D021", "移动开发部", "D02");
        s.addDept("D022", "平台开发部", "D02");
        s.addDept("D03", "人力资源部", "C01");

        Store.Employee e1 = s.addEmployee("E001", "张三", "移动开发工程师", "D021", "zhangsan@corp.example", "13800000000", "8001");
        Store.Employee e2 = s.addEmployee("E002", "李四", "研发总监", "D02", "lisi@corp.example", "13800000001", "8002");
        s.addEmployee("E003", "王五", "总经理", "D01", "wangwu@corp.example", "13800000002", "8000");
        s.addEmployee("E004", "赵六", "人事专员", "D03", "zhaoliu@corp.example", "13800000003", "8003");
        s.addEmployee("E005", "钱七", "后端开发工程师", "D022", "qianqi@corp.example", "13800000004", "8005");

        // Accounts: E003 to E005 have none yet (register with usertype "0").
        e1.userId = s.addUser("张三", "86", "13800000000", "123456").id;
        e2.userId = s.addUser("李四", "86", "13800000001", "123456").id;

        // Workspace menus.
        s.addMenuGroup(1, "日常办公", 0);
        s.addMenuGroup(2, "人事服务", 1);
        s.addMenuGroup(3, "财务报销", 2);
        s.addMenu("101", 1, "考勤打卡", 0);
        s.addMenu("102", 1, "请假申请", 1);
        s.addMenu("103", 1, "会议室预订", 2);
        s.addMenu("201", 2, "工资条", 0);
        s.addMenu("202", 2, "入职办理", 1);
        s.addMenu("301", 3, "费用报销", 0);
        s.addMenu("302", 3, "借款申请", 1);
        s.addMenu("104", 1, "通讯录", 3);
        s.addMenu("105", 1, "公告栏", 4);
        s.addMenu("203", 2, "社保查询", 2);
        s.addMenu("204", 2, "培训报名", 3);
        s.addMenu("303", 3, "发票查验", 2);
        s.addMenu("304", 3, "差旅申请", 3);
        e1.homeMenus.add("101");
        e1.homeMenus.add("102");
        e1.homeMenus.add("301");
        e2.homeMenus.add("103");

        // Desktop banners.
        s.addBanner("年度表彰大会", "表彰年度优秀员工", "https://apps.corp.example/banners/1.jpg", "https://portal.example/news/1.html", 0);
        s.addBanner("新办公楼启用", "欢迎入驻新园区", "https://apps.corp.example/banners/2.jpg", "https://portal.example/news/2.html", 1);
        s.addBanner("安全生产月", "安全知识竞赛报名中", "https://apps.corp.example/banners/3.jpg", "https://portal.example/news/3.html", 2);

        // Release log: the newest release of the app; a lower version sent gets isHave 1.
        s.addRelease("com.cn.cs.app", "1.0.0", 1, false,
                "{\"zh-Hans\":\"首个版本\",\"zh-Hant\":\"首個版本\",\"en\":\"First release\"}");

        // Tasks: E001 has 3 pending, 5 processed and 1 initiated.
        s.addTasks("E001", "E002", false, 3);
        s.addTasks("E001", "E002", true, 5);
        s.addTasks("E002", "E001", false, 1);

        // Message sources and messages.
        s.addSource(1, "系统通知", "https://apps.corp.example/icons/notice.png");
        s.addSource(2, "审批中心", "https://apps.corp.example/icons/audit.png");
        s.addSource(3, "企业新闻", "https://apps.corp.example/icons/news.png");

        LocalDateTime start = LocalDateTime.now();
        // 25 notices for E001, more than one page of 20; the newest 3 unread.
        for (int i = 1; i <= 25; i++) {
            Store.Message m = s.addMessage("E001", 1, start.minusHours(30L * (26 - i)).format(Store.TIME), "text",
                    "系统管理员", "系统通知 " + i, "第" + i + "期系统维护通知：请及时更新客户端。");
            m.read = i <= 22;
        }
        Store.Message audit = s.addMessage("E001", 2, start.minusHours(5).format(Store.TIME), "audit",
                "李四", "请假审批", "李四提交的请假申请待您审批");
        audit.status = "待审批";
        audit.optionCode = "LEAVE-0001";
        Store.pairs(audit.form, "申请人", "李四", "请假类型", "年假", "天数", "2");
        Store.pairs(audit.btn, "同意", "https://apps.corp.example/app/102/approve.html?id=LEAVE-0001",
                "驳回", "https://apps.corp.example/app/102/reject.html?id=LEAVE-0001");
        Store.Message card = s.addMessage("E001", 2, start.minusDays(2).format(Store.TIME), "actionCard",
                "财务部", "报销单待确认", "您的费用报销单已审核通过，请确认");
        card.read = true;
        Store.pairs(card.form, "单号", "FY-2001", "金额", "356.00");
        Store.pairs(card.btn, "查看详情", "https://apps.corp.example/app/301/detail.html?id=FY-2001");
        Store.Message pic = s.addMessage("E001", 3, start.minusHours(12).format(Store.TIME), "pic",
                "企业文化部", "公司年会精彩回顾", "年会照片已上传");
        pic.iconUrl = "https://apps.corp.example/news/annual.jpg";

        s.addMessage("E002", 1, start.minusDays(1).format(Store.TIME), "text", "系统管理员", "系统通知", "研发中心例会改至周五。");
        Store.Message audit2 = s.addMessage("E002", 2, start.minusHours(3).format(Store.TIME), "audit",
                "张三", "加班审批", "张三提交的加班申请待您审批");
        audit2.status = "待审批";
        audit2.optionCode = "OT-0001";
        Store.pairs(audit2.form, "申请人", "张三", "时长", "3小时");
        Store.pairs(audit2.btn, "同意", "https://apps.corp.example/app/overtime/approve.html?id=OT-0001");
    }
}

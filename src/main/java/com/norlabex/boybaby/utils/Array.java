/*
 * Static string tables shared by several screens: the guide's part and chapter titles, which also
 * serve as lookup keys for the description text, and three meal lists from which DietActivity
 * draws the day's menu.
 */
package com.norlabex.boybaby.utils;

/**
 * The guide's titles. MainActivity shows parts_items[1..8]; TitleActivity maps parts_items[2..6]
 * to chapter1..5_items, [7] to chapter7_items and [8] to chapter6_items. Every item title, and
 * "مقدمه", is a key of assets/desc.json.
 */
public class Array {

    /**
     * Index 0 is never shown on home. Index 1 is the introduction key itself, and a chapter screen
     * given it opens that text at once, as ChaptersTest checks.
     */
    public static final String[] parts_items = {
            "فهرست",
            "مقدمه",
            "زمان‌بندی بارداری",
            "تغذیه",
            "سبک زندگی",
            "آمادگی بدن",
            "نقش پدر",
            "باورهای رایج",
            "پرسش‌های رایج"
    };

    /**
     * Entry order sets button order on the chapter screen. Renaming an entry also requires
     * renaming its desc.json key, or its body shows empty.
     */
    public static final String[] chapter1_items = {"چرخه قاعدگی", "روز تخمک‌گذاری", "نشانه‌های تخمک‌گذاری"};
    public static final String[] chapter2_items = {"رژیم مادر", "مواد معدنی", "نوشیدنی‌ها"};
    public static final String[] chapter3_items = {"خواب و آرامش", "ورزش"};
    public static final String[] chapter4_items = {"معاینه پیش از بارداری", "اسید فولیک"};
    public static final String[] chapter5_items = {"تغذیه پدر", "دوری از گرما"};
    public static final String[] chapter6_items = {"آیا این روش قطعی است؟", "چه زمانی به پزشک مراجعه کنیم؟"};
    public static final String[] chapter7_items = {"شکل شکم", "ویار مادر"};

    /**
     * DietActivity picks with nextInt(length), so each meal list must stay non-empty: nextInt(0)
     * throws IllegalArgumentException.
     */
    public static final String[] breakfast_items = {"نان و پنیر و گردو", "املت گوجه‌فرنگی", "حلیم"};
    public static final String[] lunch_items = {"چلوکباب", "ماهی با سبزی‌پلو", "خوراک عدسی"};
    public static final String[] snack_items = {"موز", "خرما", "کشمش و بادام"};
}

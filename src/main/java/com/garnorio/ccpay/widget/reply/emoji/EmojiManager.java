/*
 * Builds the emoji picker's data once per process. It holds a fixed, ordered list of emoji names,
 * cut into pages of EmojiBean items, and a map from each name to its drawable resource id.
 * getInstance lazily creates the single instance, and its constructor fills both structures.
 * Callers read the pages with getPages and turn an item's name into an image with getResourceId.
 * Page items carry only names, so the map is the only link between a slot and what it draws,
 * including the delete slot at the end of each page.
 */
package com.garnorio.ccpay.widget.reply.emoji;

import com.garnorio.ccpay.bean.EmojiBean;
import com.garnorio.pay.sdk.community.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EmojiManager {

    /**
     * Order here is the order items appear across pages. There are 62 names, so adding or removing
     * one shifts every later item and can change the page count. Each name needs a matching key in
     * initResourceIds, or getResourceId gives 0 for it.
     */
    private String[] emojiNames = new String[]{
            "emoji_wx",
            "emoji_lh",
            "emoji_shui",
            "emoji_fd",
            "emoji_fn",
            "emoji_gz",
            "emoji_hanx",
            "emoji_tx",
            "emoji_am",
            "emoji_bs",
            "emoji_qq",
            "emoji_huaix",
            "emoji_ll",
            "emoji_fendou",
            "emoji_se",
            "emoji_kb",
            "emoji_yiw",
            "emoji_hx",
            "emoji_pz",
            "emoji_tp",
            "emoji_dy",
            "emoji_kel",
            "emoji_jk",
            "emoji_cy",
            "emoji_jy",
            "emoji_ka",
            "emoji_kk",
            "emoji_hq",
            "emoji_jie",
            "emoji_xu",
            "emoji_tuu",
            "emoji_yun",
            "emoji_zk",
            "emoji_zj",
            "emoji_yx",
            "emoji_wq",
            "emoji_zhh",
            "emoji_zhm",
            "emoji_qiao",
            "emoji_shuai",
            "emoji_kuk",
            "emoji_yb",
            "emoji_ty",
            "emoji_yl",
            "emoji_xs",
            "emoji_mg",
            "emoji_lw",
            "emoji_zt",
            "emoji_pj",
            "emoji_cd",
            "emoji_zhd",
            "emoji_bb",
            "emoji_aini",
            "emoji_bq",
            "emoji_qiang",
            "emoji_ruo",
            "emoji_qt",
            "emoji_shl",
            "emoji_ws",
            "emoji_hd",
            "emoji_gy",
            "emoji_bu",
    };
    /**
     * Raw map from each of the 62 names, plus emoji_delete, to its boxed drawable id. It is filled
     * once in the constructor.
     */
    private HashMap resourceIds;
    /**
     * Raw list whose elements are the per-page item lists, 21 items each.
     */
    private List pages;
    /**
     * Set lazily by getInstance under the class lock and never reset.
     */
    private static EmojiManager instance;

    /**
     * Private, so getInstance is the only way to get an instance. The two init calls are
     * independent; neither reads what the other builds.
     */
    private EmojiManager() {
        this.initPages();
        this.initResourceIds();
    }

    // Splits the emoji names into pages of 20, each page ending with a delete item.
    private void initPages() {
        pages = new ArrayList();

        try {

            // Ceiling of names / 20. With 62 names, 62 % 20 = 2, so 62 / 20 + 1 = 4 pages; with
            // exactly 60 names it would be 3.
            int pageCounts;

            if (emojiNames.length % 20 == 0) {
                pageCounts = emojiNames.length / 20;
            } else {
                pageCounts = emojiNames.length / 20 + 1;
            }

            for (int j = 0; j < pageCounts; ++j) {

                List itemList = new ArrayList();
                int emojiCount = emojiNames.length;
                // Always 20 slots per page, however many names remain, so every page has the same
                // shape. For the last of 4 pages, j = 3 gives idx 60 and 61 as real emoji and idx
                // 62 to 79 as padding.
                for (int i = 0; i < 20; ++i) {
                    int idx = j * 20 + i;
                    if (idx < emojiCount) {
                        EmojiBean item = createEmojiItem(emojiNames[idx]);
                        itemList.add(item);
                    } else {
                        // Padding slot whose name is not assigned here, so the page still has 20
                        // emoji slots.
                        EmojiBean item = new EmojiBean();
                        itemList.add(item);
                    }
                }
                // Slot 21 of every page, after the 20 emoji or padding slots.
                EmojiBean deleteItem = new EmojiBean();
                deleteItem.name = "emoji_delete";
                itemList.add(deleteItem);
                // A page is added only once it is complete, so a failure inside the loop never
                // leaves a half-built page in the list.
                pages.add(itemList);
            }

        } catch (Exception e) {
            // Any exception stops paging and is only printed. pages stays non-null and keeps
            // whatever whole pages were added, possibly none.
            e.printStackTrace();
        }

    }

    private void initResourceIds() {
        // Keys must match emojiNames exactly. The int resource constants are autoboxed to Integer.
        this.resourceIds = new HashMap();
        this.resourceIds.put("emoji_wx", R.drawable.lion_emoji_wx);
        this.resourceIds.put("emoji_lh", R.drawable.lion_emoji_lh);
        this.resourceIds.put("emoji_shui", R.drawable.lion_emoji_shui);
        this.resourceIds.put("emoji_fd", R.drawable.lion_emoji_fd);
        this.resourceIds.put("emoji_fn", R.drawable.lion_emoji_fn);
        this.resourceIds.put("emoji_gz", R.drawable.lion_emoji_gz);
        this.resourceIds.put("emoji_hanx", R.drawable.lion_emoji_hanx);
        this.resourceIds.put("emoji_tx", R.drawable.lion_emoji_tx);
        this.resourceIds.put("emoji_am", R.drawable.lion_emoji_am);
        this.resourceIds.put("emoji_bs", R.drawable.lion_emoji_bs);
        this.resourceIds.put("emoji_qq", R.drawable.lion_emoji_qq);
        this.resourceIds.put("emoji_huaix", R.drawable.lion_emoji_huaix);
        this.resourceIds.put("emoji_ll", R.drawable.lion_emoji_ll);
        this.resourceIds.put("emoji_fendou", R.drawable.lion_emoji_fendou);
        this.resourceIds.put("emoji_se", R.drawable.lion_emoji_se);
        this.resourceIds.put("emoji_kb", R.drawable.lion_emoji_kb);
        this.resourceIds.put("emoji_yiw", R.drawable.lion_emoji_yiw);
        this.resourceIds.put("emoji_hx", R.drawable.lion_emoji_hx);
        this.resourceIds.put("emoji_pz", R.drawable.lion_emoji_pz);
        this.resourceIds.put("emoji_tp", R.drawable.lion_emoji_tp);
        this.resourceIds.put("emoji_dy", R.drawable.lion_emoji_dy);
        this.resourceIds.put("emoji_kel", R.drawable.lion_emoji_kel);
        this.resourceIds.put("emoji_jk", R.drawable.lion_emoji_jk);
        this.resourceIds.put("emoji_cy", R.drawable.lion_emoji_cy);
        this.resourceIds.put("emoji_jy", R.drawable.lion_emoji_jy);
        this.resourceIds.put("emoji_ka", R.drawable.lion_emoji_ka);
        this.resourceIds.put("emoji_kk", R.drawable.lion_emoji_kk);
        this.resourceIds.put("emoji_hq", R.drawable.lion_emoji_hq);
        this.resourceIds.put("emoji_jie", R.drawable.lion_emoji_jie);
        this.resourceIds.put("emoji_xu", R.drawable.lion_emoji_xu);
        this.resourceIds.put("emoji_tuu", R.drawable.lion_emoji_tuu);
        this.resourceIds.put("emoji_yun", R.drawable.lion_emoji_yun);
        this.resourceIds.put("emoji_zk", R.drawable.lion_emoji_zk);
        this.resourceIds.put("emoji_zj", R.drawable.lion_emoji_zj);
        this.resourceIds.put("emoji_yx", R.drawable.lion_emoji_yx);
        this.resourceIds.put("emoji_wq", R.drawable.lion_emoji_wq);
        this.resourceIds.put("emoji_zhh", R.drawable.lion_emoji_zhh);
        this.resourceIds.put("emoji_zhm", R.drawable.lion_emoji_zhm);
        this.resourceIds.put("emoji_qiao", R.drawable.lion_emoji_qiao);
        this.resourceIds.put("emoji_shuai", R.drawable.lion_emoji_shuai);
        this.resourceIds.put("emoji_kuk", R.drawable.lion_emoji_kuk);
        this.resourceIds.put("emoji_yb", R.drawable.lion_emoji_yb);
        this.resourceIds.put("emoji_ty", R.drawable.lion_emoji_ty);
        this.resourceIds.put("emoji_yl", R.drawable.lion_emoji_yl);
        this.resourceIds.put("emoji_xs", R.drawable.lion_emoji_xs);
        this.resourceIds.put("emoji_mg", R.drawable.lion_emoji_mg);
        this.resourceIds.put("emoji_lw", R.drawable.lion_emoji_lw);
        this.resourceIds.put("emoji_zt", R.drawable.lion_emoji_zt);
        this.resourceIds.put("emoji_pj", R.drawable.lion_emoji_pj);
        this.resourceIds.put("emoji_cd", R.drawable.lion_emoji_cd);
        this.resourceIds.put("emoji_zhd", R.drawable.lion_emoji_zhd);
        this.resourceIds.put("emoji_bb", R.drawable.lion_emoji_bb);
        this.resourceIds.put("emoji_aini", R.drawable.lion_emoji_aini);
        this.resourceIds.put("emoji_bq", R.drawable.lion_emoji_bq);
        this.resourceIds.put("emoji_qiang", R.drawable.lion_emoji_qiang);
        this.resourceIds.put("emoji_ruo", R.drawable.lion_emoji_ruo);
        this.resourceIds.put("emoji_qt", R.drawable.lion_emoji_qt);
        this.resourceIds.put("emoji_shl", R.drawable.lion_emoji_shl);
        this.resourceIds.put("emoji_ws", R.drawable.lion_emoji_ws);
        this.resourceIds.put("emoji_hd", R.drawable.lion_emoji_hd);
        this.resourceIds.put("emoji_gy", R.drawable.lion_emoji_gy);
        this.resourceIds.put("emoji_bu", R.drawable.lion_emoji_bu);
        this.resourceIds.put("emoji_delete", R.drawable.lion_emoji_delete);
    }

    private static EmojiBean createEmojiItem(String name) {
        EmojiBean item = new EmojiBean();
        item.name = name;
        return item;
    }

    /**
     * The null check and construction both run under the class lock, so concurrent first callers
     * build only one instance. Every call takes the lock, even after the instance exists.
     */
    public static EmojiManager getInstance() {
        synchronized (EmojiManager.class) {
            if (instance == null) {
                instance = new EmojiManager();
            }
        }

        return instance;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes are seen by every later caller of
     * this shared instance.
     */
    public List getPages() {
        return this.pages;
    }

    /**
     * An unknown name gives 0 instead of null. So does null, which HashMap accepts as a lookup
     * key.
     */
    public Integer getResourceId(String name) {
        Integer resId = (Integer) this.resourceIds.get(name);
        // The conditional mixes int and Integer, so resId is unboxed and reboxed. That is safe
        // only because the null case is checked first. For example, "emoji_wx" gives its drawable
        // id and "emoji_xyz" gives 0.
        return resId == null ? 0 : resId;
    }
}

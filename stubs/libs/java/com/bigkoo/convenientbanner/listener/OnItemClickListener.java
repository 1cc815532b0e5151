// Stand-in for ConvenientBanner 2.0.5 (com.bigkoo.convenientbanner): a tap on a page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}

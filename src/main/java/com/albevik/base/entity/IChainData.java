/*
 * Contract for a node in a tree of named, scored items that can be passed as a Parcelable.
 */
package com.albevik.base.entity;

import android.os.Parcelable;

import java.util.List;

public interface IChainData extends Parcelable {
     String getChainId();
     String getChainName();
     double getChainScore();
     List<? extends IChainData> getChildChain();

}

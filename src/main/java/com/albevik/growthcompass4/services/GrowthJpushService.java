/*
 * Empty subclass of JPush's JCommonService that adds no behaviour.
 */
package com.albevik.growthcompass4.services;

import cn.jpush.android.service.JCommonService;

public class GrowthJpushService extends JCommonService {
}

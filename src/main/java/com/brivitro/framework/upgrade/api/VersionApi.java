/*
 * Retrofit service for the upgrade backend. Each call POSTs its request entity as the body and
 * returns an unexecuted Call that yields an HttpResult.
 */
package com.brivitro.framework.upgrade.api;

import com.brivitro.net.HttpResult;
import com.brivitro.framework.upgrade.entity.CollectUpgradeRequest;
import com.brivitro.framework.upgrade.entity.UpgradeRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VersionApi {
	// 查询新版本
	@POST("/version/queryByBundleIdAndPlatform")
	Call<HttpResult> queryVersion(@Body UpgradeRequest upgradeRequest);

	// 下载统计
	@POST("/version/download/count")
	Call<HttpResult> countDownload(@Body CollectUpgradeRequest collectUpgradeRequest);
}

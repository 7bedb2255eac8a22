/*
 * Home-screen paths of the stub shop server (stand-in for the shop's server, which cannot be had).
 */
package shopserver;

import shopserver.ShopServer.ApiException;
import shopserver.ShopState.AppStart;

final class HomeHandlers {

    private HomeHandlers() {
    }

    static void register(ShopServer s) {

        // Field: app_id (optional). The record with that app_id, else the first record.
        // Result: {app_id, video_picture_type (1 picture, 2 video), start_picone, start_videoone}.
        s.on("api/appstart/index", req -> {
            if (req.state.app_starts.isEmpty()) throw new ApiException("暂无启动页");
            int appId = req.intParam("app_id", -1);
            for (AppStart a : req.state.app_starts) {
                if (a.app_id == appId) return a;
            }
            return req.state.app_starts.get(0);
        });
    }
}

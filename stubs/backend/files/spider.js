// A JS spider (site type 3) for the backend stand-in: home answers after a timer and a fetch (through done), a category pages
// its video (with the year filter in its name), search finds it by name, detail gives its play source, proxy answers
// through the app's server.
var spider = {
    home: function (filter) {
        setTimeout(function () {
            fetch("http://127.0.0.1:9978/files/demo.json", {}, function (resp) {
                done(JSON.stringify({"class": [{"type_id": "1", "type_name": "脚本"}], "list": resp.status == 200 ? [{"vod_id": "js1", "vod_name": "脚本影片"}] : []}));
            });
        }, 10);
    },
    homeVod: function () {
        return JSON.stringify({"list": []});
    },
    proxy: function (params) {
        return [200, "text/plain; charset=utf-8", "代理:" + params.url];
    },
    category: function (tid, pg, filter, extend) {
        return JSON.stringify({"list": pg == "1" ? [{"vod_id": "js1", "vod_name": "脚本影片" + (extend.year || "")}] : []});
    },
    search: function (key, options) {
        return JSON.stringify({"list": "脚本影片".indexOf(key) >= 0 && !options.quick ? [{"vod_id": "js1", "vod_name": "脚本影片"}] : []});
    },
    detail: function (ids) {
        return JSON.stringify({"list": [{"vod_id": ids, "vod_name": "脚本影片", "vod_play_from": "脚本", "vod_play_url": "正片$http://127.0.0.1:9978/files/js1.mp4"}]});
    }
};

// Stands in for the WebView bridge when the preview is opened in a browser from the test server:
// it polls /display/content and posts clicks and video events to /display/click and /display/video.
(function () {
  var VIDEO_EVENT_PREFIX = "__dat_preview_video:";
  var revision = null;
  var ready = false;

  function post(path, body) {
    return fetch(path, {
      method: "POST",
      headers: { "Content-Type": "application/json" },
      body: JSON.stringify(body),
    });
  }

  function poll() {
    post("/display/content", { afterRevision: revision })
      .then(function (response) {
        if (response.status !== 200) return null;
        return response.json();
      })
      .then(function (content) {
        if (content) {
          revision = content.revision;
          if (bridge.onmessage) bridge.onmessage({ data: content.payload || "" });
        }
      })
      .catch(function () {})
      .then(function () { setTimeout(poll, 500); });
  }

  var bridge = {
    onmessage: null,
    postMessage: function (message) {
      if (!ready) {
        ready = true;
        poll();
      } else if (message.indexOf(VIDEO_EVENT_PREFIX) === 0) {
        post("/display/video", { event: message.substring(VIDEO_EVENT_PREFIX.length) });
      } else {
        post("/display/click", { identifier: message });
      }
    },
  };
  window.MockDisplayBridge = bridge;

  fetch("/display/config")
    .then(function (response) { return response.json(); })
    .then(function (config) { document.title = config.appName; })
    .catch(function () {});
})();

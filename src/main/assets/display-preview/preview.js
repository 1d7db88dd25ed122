// Shows the display payload sent by the glasses and reports clicks and video events back through
// the MockDisplayBridge object (injected by the WebView, or defined by host.js in a browser).
(function () {
  var VIDEO_EVENT_PREFIX = "__dat_preview_video:";
  var bridge = window.MockDisplayBridge;
  var display = document.getElementById("display");

  function decode(base64) {
    var binary = atob(base64);
    var bytes = new Uint8Array(binary.length);
    for (var i = 0; i < binary.length; i++) bytes[i] = binary.charCodeAt(i);
    return new TextDecoder("utf-8").decode(bytes);
  }

  function render(payload) {
    display.innerHTML = payload ? decode(payload) : "";
    var videos = display.querySelectorAll("video");
    for (var i = 0; i < videos.length; i++) {
      videos[i].addEventListener("play", function () { bridge.postMessage(VIDEO_EVENT_PREFIX + "started"); });
      videos[i].addEventListener("pause", function () { bridge.postMessage(VIDEO_EVENT_PREFIX + "stopped"); });
      videos[i].addEventListener("ended", function () { bridge.postMessage(VIDEO_EVENT_PREFIX + "ended"); });
    }
  }

  // A click reports the id of the nearest element that has one.
  display.addEventListener("click", function (event) {
    var target = event.target;
    while (target && target !== display && !target.id) target = target.parentElement;
    if (target && target !== display) bridge.postMessage(target.id);
  });

  bridge.onmessage = function (event) {
    render(event.data);
  };
  // The first message tells the host the page is listening.
  bridge.postMessage("ready");
})();

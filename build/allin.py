#!/usr/bin/env python3
"""allin.py [KEEP_PREFIX...]: run in the repo root. Rewrites build/excluded.txt (do not commit the result) keeping
only the files that stay out for good (the first commit's R files and the README-named ones) plus entries under
KEEP_PREFIXes, so that `mvn -o -B clean compile` shows every error of the cycles that are still out."""
import sys
PERM = ("com/facebook/imagepipeline/R.java","com/google/android/play/corecommon/R.java",
 "com/melsatra/android/R.java","com/melsatra/android/view/R.java","com/melsatra/mynetvue4/R.",
 "com/melsatra/client/api/auth/","com/melsatra/clientj/","com/melsatra/client/ssl/socket/",
 "com/belvenix/net/packet/app/resp/","com/melsatra/nvs/minaprots/","com/melsatra/android/media/",
 "com/melsatra/client/player/glutils/GLRendererWrapper.java","com/melsatra/app/NetViewApp.java",
 "com/melsatra/activity/","com/melsatra/widget/VideoPlayGLView.java",
 "com/ai/addxsettings/ui/aiassistant/CarMarkCardListDialog.kt","com/melsatra/manager/NVIOTClientKeyManager.java",
 "com/melsatra/GCMIntentService.java","com/melsatra/QRCodeConfigWifiGuideActivity.java","com/melsatra/mynetvue4/ui/home/renviza/HomeRenviZaPresenter.java","com/melsatra/mynetvue4/ui/home/renviza/RenviZaHomeEventAdapter.java","com/melsatra/mynetvue4/databinding/RenvizaHomeItemBinding.java","com/melsatra/mynetvue4/databinding/RenvizaHomeItemBindingImpl.java","com/melsatra/mynetvue4/ui/camera/player/v1/HangUpFeedback.java","com/melsatra/mynetvue4/ui/camera/player/v1/HangUpFeedbackAdapter.java","com/melsatra/mynetvue4/ui/player/v1/ItemSelectMessageOnHangUpBinding","com/melsatra/mynetvue4/ui/camera/player/view/NvUiCameraDoorBellVoiceMessageDialogPresenter.java","com/melsatra/mynetvue4/ui/camera/player/view/NvUiCameraLeaveAMessage","androidx/viewpager/R.java","com/melsatra/client/ui/device/add/R.java","com/melsatra/client/file/reader/NVTFileToPCMHandler.java","com/melsatra/client/media/mux/NVTFileSplitter.java","com/melsatra/client/media/track/NVAudioTimeSlice.java","com/melsatra/client/media/track/NVAudioTrack2.java","com/melsatra/mynetvue4/ui/utils/CustomPicassoDownloader.java")
keep = PERM + tuple(sys.argv[1:])
lines = open("build/excluded.txt").read().split("\n")
out=[]; n=0
for l in lines:
    s=l.strip()
    if not s or s.startswith("#") or s.startswith(keep): out.append(l)
    else: n+=1
open("build/excluded.txt","w").write("\n".join(out))
print("taken off", n)

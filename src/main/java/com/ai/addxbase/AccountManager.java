/*
 * Keeps the current login info as a single shared instance, with an in-memory copy and a JSON copy
 * stored through SPUtils under "key_user_login_info". Reads go through getInfo, which parses the
 * stored JSON the first time and then returns the cached object. Writes go through updateInfo or
 * clearInfo. Each write replaces both copies while holding the instance lock, then broadcasts an
 * account-change intent. The isUpdating flag tells readers that a write holds the lock, so they
 * wait on the same monitor before reading.
 */
package com.ai.addxbase;

import android.content.Context;
import android.content.Intent;

import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.SPUtils;
import com.ai.addx.model.LoginInfoBean;
import com.ai.addx.model.UserBean;
import com.ai.addxbase.contentprovider.MyApp;
import com.ai.addxnet.ApiClient;
import com.alibaba.fastjson.JSON;

public class AccountManager {
   final String TAG = "AccountManager";
   /**
    * Created when the class loads, so getInstance always returns this same object.
    */
   private static AccountManager ourInstance = new AccountManager();
   /**
    * Set to true only inside the synchronized write sections of updateInfo and clearInfo, and
    * reset before those sections end.
    */
   private boolean isUpdating;
   /**
    * A null value means nothing has been loaded yet or the info was cleared; getInfo then falls
    * back to the stored JSON.
    */
   private LoginInfoBean loginInfoBean;

   private AccountManager() {
   }

   public static AccountManager getInstance() {
      return ourInstance;
   }

   public boolean isLogin() {
      LoginInfoBean bean = getInfo();
      return isLogin(bean);
   }

   /**
    * A bean counts as logged in only when it has state 1 and a non-null user. For example, state 1
    * with a null user gives false.
    */
   private boolean isLogin(LoginInfoBean bean) {
      if (bean == null) {
         LogUtils.d(TAG, "isLogin=false,loginBean=null");
         return false;
      }
      // 状态 1 表示已登录
      boolean isLogin = bean.getState() == 1&&bean.getUser()!=null;
      if(bean.getUser()!=null){
          LogUtils.d(TAG, "isLogin="+isLogin+","
                 + "login state="+bean.getState()+","
                 + "user="+bean.getUser().getAccount());
      }else{
         LogUtils.d(TAG, "isLogin="+isLogin+","
                 + "login state="+bean.getState()+","
                 + "user="+null);
      }

      return isLogin;
   }

   //这里也需要返回空的
   public LoginInfoBean getInfo() {
      // If no login info is stored, this returns null. That null is not cached, so the next call
      // reads storage again.
      blockIfUpdating();
      synchronized (this) {
         if (null == loginInfoBean) {
            String json = SPUtils.getInstance(A4xContext.getInstance().getmContext()).getString("key_user_login_info");
            if (json == null)
               return null;
            // The parsed bean is cached and handed out as is, so callers that change it, as
            // updateUser does, change the cache itself.
            loginInfoBean = JSON.parseObject(json, LoginInfoBean.class);
         }
         return loginInfoBean;
      }
   }

   /**
    * While a write is running, entering the empty synchronized block makes this thread wait until
    * the writer releases the lock. Otherwise it goes on without locking.
    */
   private void blockIfUpdating() {
      if (isUpdating) {
         LogUtils.i(TAG, String.format("thread %s need read cache", Thread.currentThread().getName()));
         synchronized (this) {
            LogUtils.i(TAG, String.format("thread %s is reading cache", Thread.currentThread().getName()));
         }
      } else {
         LogUtils.i(TAG, String.format("thread %s read cache directly", Thread.currentThread().getName()));
      }
   }

   public void updateInfo(LoginInfoBean loginInfoBean) {
      if (loginInfoBean == null) {
        // A null bean is rejected before the lock is taken, so the cache and storage are left
        // unchanged.
        throw new NullPointerException("update a null LoginInfoBean to cache");
      }
      LogUtils.i(TAG, String.format("updateInfo state:%s", loginInfoBean.getState()));
      LogUtils.i(TAG, String.format("thread %s need update cache", Thread.currentThread().getName()));
      synchronized (this) {
         isUpdating = true;//加锁期间设起一个标志，跟味着正在更新，blockIfUpdating中如果遇到这个期间读登录状态，就会阻塞。
         LogUtils.i(TAG, String.format("thread %s is updating cache", Thread.currentThread().getName()));
         // The cache and the stored JSON are both replaced under the lock, so getInfo, which takes
         // the same lock, sees them only after both are written.
         this.loginInfoBean = loginInfoBean;
         SPUtils.getInstance(A4xContext.getInstance()
                                      .getmContext()).put("key_user_login_info", JSON.toJSONString(this.loginInfoBean));
         isUpdating = false;
         LogUtils.d(TAG, "updateInfo over: "
                + "state="+loginInfoBean.getState()+" "
                +"user="+(loginInfoBean.getUser()!=null?loginInfoBean.getUser().getAccount():null));
         // The global API token is pushed only when a user is present; with a null user, whatever
         // token ApiClient already held stays set.
         if(loginInfoBean.getUser()!=null){
            String token=loginInfoBean.getUser().getToken().getToken();
            ApiClient.getInstance().setmToken(token);//这里设置全局的token
         }
         // The broadcast goes out while the lock is still held, so receivers that read back the
         // info wait until this method returns.
         setAccountChnageBroadCast();

      }
   }


   /**
    * The action is the package name plus ".action.global.ACCOUNT_CHANGE", and setPackage limits
    * delivery to receivers inside this app.
    */
   private void setAccountChnageBroadCast() {
      //上下文；
      Context context = MyApp.getInstance();
      //广播接收标志，需要唯一
      Intent intent = new Intent(context.getPackageName() + ".action.global.ACCOUNT_CHANGE");
      //为Intent设置一个包，只发给本应用
      intent.setPackage(context.getPackageName());
      //发送广播
      context.sendBroadcast(intent);
   }

   public void clearInfo() {
      LogUtils.i(TAG, String.format("thread %s need clear cache", Thread.currentThread().getName()));
      synchronized (this) {
         LogUtils.i(TAG, String.format("thread %s is  clearing cache", Thread.currentThread().getName()));
         isUpdating = true;//加锁期间设起一个标志，跟味着正在更新，blockIfUpdating中如果遇到这个期间读登录状态，就会阻塞。
         loginInfoBean = null;
         // Removing the stored key means later getInfo calls find nothing and return null.
         SPUtils.getInstance(A4xContext.getInstance().getmContext()).remove("key_user_login_info");
         isUpdating = false;
         setAccountChnageBroadCast();
         LogUtils.d(TAG, "clear info over");
      }


   }

   /**
    * Replaces the user inside the cached bean, then runs the full updateInfo path to store it, set
    * the token and broadcast. When there is no login info it only logs an error.
    */
   public void updateUser(UserBean userBean) {
     if(userBean == null ) {
        throw new NullPointerException("update a null user to cache");
     }
      LogUtils.i(TAG, String.format("updateUser userId:%s", userBean.getId()));
      LoginInfoBean infoBean = getInfo();
      if (infoBean == null) {
         LogUtils.e(TAG, "update user while sp cache has no login info ,please check ");
         return;
      }
      infoBean.setUser(userBean);
      updateInfo(infoBean);

   }

   public UserBean getUser() {
      blockIfUpdating();
      LoginInfoBean infoBean = getInfo();
      if (infoBean == null) {
         return null;
      }
      return infoBean.getUser();
   }

   public int getUserId(){
      blockIfUpdating();
      UserBean userBean = getUser();
      if(userBean == null){
         // -1 is returned when there is no user; callers compare this value against a device's
         // admin id.
         return -1;
      } else {
         return userBean.getId();
      }
   }

   /**
    * 获取sdkUserId
    * 格式：userId@appkey@{buildEnv}@{node}
    */
   public String getSdkUserIdWithEnvNode() {
      String buildEnv =A4xContext.getInstance().getBuildEnv();
      int userId = AccountManager.getInstance().getUserId();
      String node = AddxNode.getServiceNode(A4xContext.getInstance().getmContext()).name().toLowerCase();
      // Example: user 42, build env "dev" and node US give "42@" plus the lowercased app key plus
      // "@dev@us". With no user, the id part is -1.
      return userId + "@" + "APP_KEY_PLACEHOLDER".toLowerCase() + "@" + buildEnv + "@" + node;
   }
}

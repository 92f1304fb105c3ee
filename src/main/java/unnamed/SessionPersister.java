/*
 * Editing block run against a PreferenceEditor that copies one part of a SessionSnapshot into
 * preferences. Kind 0 writes the login flag and four auth-token fields. Any other kind writes the
 * profile fields, each under a fixed key. It returns Unit, matching a Kotlin (PreferenceEditor) ->
 * Unit lambda.
 */
package unnamed;

import cn.solmeza.tanxian.app.manager.SessionSnapshot;
import cn.solmeza.tanxian.baselib.storage.preference.PreferenceEditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SessionPersister implements Function1 {
   public final int kind;
   public final SessionSnapshot snapshot;

   public SessionPersister(SessionSnapshot snapshot, int kind) {
      this.kind = kind;
      this.snapshot = snapshot;
   }

   @Override
   public final Object invoke(Object value) {
      PreferenceEditor editor = (PreferenceEditor)value;
      // getClass() throws NullPointerException on a null editor before any snapshot field is read.
      editor.getClass();
      int kind = this.kind;
      SessionSnapshot snapshot = this.snapshot;
      Unit unit = Unit.INSTANCE;
      switch(kind) {
         case 0:
            // The login flag is written without a key argument, unlike every other write in this
            // block.
            editor.putBoolean(snapshot.isLoggedIn());
            editor.putString("login_token", snapshot.getAuthTokens().getLoginToken());
            editor.putString("refresh_token", snapshot.getAuthTokens().getRefreshToken());
            // Both expiry times are written as longs, next to the two token strings they belong
            // to.
            editor.putLong("login_expire", snapshot.getAuthTokens().getLoginExpire());
            editor.putLong("refresh_expire", snapshot.getAuthTokens().getRefreshExpire());
            break;
         default:
            // putInt takes the value first and the key second, the reverse of putString and
            // putLong. Keep that order when adding an int field.
            editor.putInt(snapshot.getProfile().getUserId(), "user_id");
            editor.putInt(snapshot.getProfile().getMemberCate(), "member_cate");
            editor.putString("member_no", snapshot.getProfile().getMemberNo());
            editor.putString("real_name", snapshot.getProfile().getRealName());
            editor.putString("nickname", snapshot.getProfile().getNickname());
            editor.putString("avatar", snapshot.getProfile().getAvatar());
            editor.putString("phone", snapshot.getProfile().getPhone());
            editor.putString("moment_id", snapshot.getProfile().getMomentId());
            editor.putString("ry_token", snapshot.getProfile().getRyToken());
            editor.putString("invite_code", snapshot.getProfile().getInviteCode());
            editor.putInt(snapshot.getProfile().getRescuer(), "rescuer");
            editor.putInt(snapshot.getProfile().getRescuerTeamId(), "rescuer_team_id");
            editor.putInt(snapshot.getProfile().getAuthReal(), "auth_real");
            editor.putInt(snapshot.getProfile().getAuthLeader(), "auth_leader");
      }

      return unit;
   }
}

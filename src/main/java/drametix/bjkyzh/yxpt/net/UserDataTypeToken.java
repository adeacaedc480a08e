/*
 * Gson type token for UserDataInfo; the token itself never reads the stored callback reference.
 */
package drametix.bjkyzh.yxpt.net;

import com.google.gson.reflect.TypeToken;

import drametix.bjkyzh.yxpt.bean.UserDataInfo;

class UserDataTypeToken extends TypeToken<UserDataInfo>
{
    final UserDataCallback owner;

    UserDataTypeToken(UserDataCallback owner)
    {
        this.owner = owner;
    }
}

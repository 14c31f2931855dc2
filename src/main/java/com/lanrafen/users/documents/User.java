/*
 * Maps a user record to the MongoDB collection tab_user, with ascending single-field indexes on
 * full_name, username, phone and email, and adds identity, balance and deleted-flag fields to
 * those inherited from UserBase. New instances start with the plain user role, and
 * getDefaultAuthority turns the stored role number into one Spring Security authority.
 */
package com.lanrafen.users.documents;

import com.lanrafen.users.defines.RoleType;
import com.lanrafen.users.model.UserBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

import org.springframework.data.mongodb.core.index.CompoundIndex;
import org.springframework.data.mongodb.core.index.CompoundIndexes;
import org.springframework.data.mongodb.core.mapping.Document;
import org.springframework.data.mongodb.core.mapping.Field;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;

@Document(collection = "tab_user")
@CompoundIndexes({
        @CompoundIndex(name = "idx_full_name", def = "{'full_name': 1}"),
        @CompoundIndex(name = "idx_username", def = "{'username': 1}"),
        @CompoundIndex(name = "idx_user_phone", def = "{'phone': 1}"),
        @CompoundIndex(name = "idx_user_email", def = "{'email': 1}")
})
@Data
public class User extends UserBase implements Serializable {
    @Field("code")
    private String code;

    @Field("sequence")
    private long sequence;

    @Field("clazz_id")
    private String clazzId;

    @Field("id_number")
    private String idNumber;

    @Field("id_issue_date")
    private Date idIssueDate;

    @Field("balance")
    private long balance;

    @Field("deleted")
    private boolean deleted = false;

    public User() {
        // Every instance built here starts with the User role code; a caller that needs another
        // role sets it afterwards.
        setUserRole(RoleType.User.toInt());
    }

    public List<GrantedAuthority> getDefaultAuthority() {
        List<GrantedAuthority> grants = new ArrayList<>();
        // The stored role int is turned back into a RoleType, and that role's string form names
        // the single authority in the list.
        grants.add(new SimpleGrantedAuthority(RoleType.fromInt(getUserRole()).toStringDefine()));
        return grants;
    }
}

/*
 * Holds shared user profile fields, each mapped to a snake_case MongoDB field name, with
 * Lombok-generated accessors.
 */
package com.lanrafen.users.model;

import java.io.Serializable;

import lombok.Data;

import org.springframework.data.mongodb.core.mapping.Field;

@Data
public class UserBase implements Serializable {
    @Field("username")
    private String username;

    @Field("full_name")
    private String fullName;

    @Field("phone")
    private String phone;

    @Field("email")
    private String email;

    /**
     * Stored as a plain int; the tests set it from RoleType.toInt().
     */
    @Field("user_role")
    private int userRole;
}

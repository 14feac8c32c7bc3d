/*
 * Stateless transformation: b returns the given resource unchanged whatever width and height are
 * asked for, and a writes nothing into the digest, so one shared INSTANCE serves every type.
 */
package app.image;

import com.bumptech.glide.e_2;

import java.security.MessageDigest;

import app.imaging.m_2;

import yb.v_2;

/**
 * Transformation that returns the resource unchanged.
 */
public final class IdentityTransformation<T> implements m_2<T> {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

    @Override
    public v_2 b(e_2 context, v_2 resource, int width, int height) {
        return resource;
    }

    @Override
    public void a(MessageDigest messageDigest) {
    }
}

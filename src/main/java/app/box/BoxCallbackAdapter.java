package app.box;

import com.google.android.gms.tasks.Task;

import kotlin.KotlinNullPointerException;

import net.openid.appauth.AuthorizationException;

import retrofit2.HttpException;

/**
 * One adapter serves several callback interfaces; type changes behaviour only in m, where 6 needs
 * a body, 7 accepts null, and others pass the raw response.
 */
public final class BoxCallbackAdapter implements cq.k_2, ih.d_2, ih.b_2, ih.c_2, xu.g_2 {
    public final bp.k_2 continuation;
    public final int type;

    public BoxCallbackAdapter(bp.k_2 continuation, int type) {
        this.type = type;
        this.continuation = continuation;
    }

    @Override
    public void b() {
        // Every type takes the same path here.
        switch (type) {
            case 2: {
                this.continuation.o(null);
                break;
            }
            default: {
                this.continuation.o(null);
                break;
            }
        }
    }

    @Override
    public void c(xu.d_2 call, Throwable throwable) {
        // All types resume with the throwable as a failure.
        switch (type) {
            case 6: {
                bp.k_2 target = this.continuation;
                Object exception = tg.a_2.g(throwable);
                target.resumeWith(exception);
                break;
            }
            case 7: {
                bp.k_2 target = this.continuation;
                Object exception = tg.a_2.g(throwable);
                target.resumeWith(exception);
                break;
            }
            default: {
                bp.k_2 target = this.continuation;
                Object exception = tg.a_2.g(throwable);
                target.resumeWith(exception);
                break;
            }
        }
    }

    @Override
    public void g(cq.c0_2 result, AuthorizationException exception) {
        bp.k_2 target = this.continuation;
        // Both conditions must hold; a null result with no exception still fails, with an
        // IllegalStateException.
        if (exception == null && result != null) {
            target.resumeWith(result);
        } else {
            target.resumeWith(tg.a_2.g(exception == null ? (Exception) new IllegalStateException("Box token exchange failed") : exception));
        }
    }

    @Override
    public void h(Exception exception) {
        switch (type) {
            case 1: {
                bp.k_2 target = this.continuation;
                Object failure = tg.a_2.g(exception);
                target.resumeWith(failure);
                break;
            }
            default: {
                bp.k_2 target = this.continuation;
                Object failure = tg.a_2.g(exception);
                target.resumeWith(failure);
            }
        }
    }

    @Override
    public void j(Task task) {
        // A task with an exception always resumes as a failure, before d is looked at.
        Exception exception = task.g();
        if (exception == null) {
            if (((ih.m_2) task).d) {
                this.continuation.o(null);
            } else {
                bp.k_2 target = this.continuation;
                Object result = task.h();
                target.resumeWith(result);
            }
        } else {
            bp.k_2 target = this.continuation;
            Object failure = tg.a_2.g(exception);
            target.resumeWith(failure);
        }
    }

    @Override
    public void m(xu.d_2 call, xu.m0_2 response) {
        switch (type) {
            case 6: {
                if (response.a.e()) {
                    Object body = response.b;
                    Object field = body;
                    // A successful response with a null body becomes a KotlinNullPointerException,
                    // because type 6 must resume with a non-null value.
                    if (field != null) {
                        bp.k_2 target = this.continuation;
                        Object body2 = field;
                        target.resumeWith(body2);
                    } else {
                        // The error text is built from the r_2 tag attached to the call's request.
                        Object cast = xu.r_2.class.cast(call.q().e.get(xu.r_2.class));
                        qo.k_2.c(cast);
                        xu.r_2 invocation = (xu.r_2) cast;
                        bp.k_2 target = this.continuation;
                        Object exception = tg.a_2.g(new KotlinNullPointerException("Response from " + invocation.a.getName() + "." + invocation.c.getName() + " was null but response body type was declared as non-null"));
                        target.resumeWith(exception);
                    }
                } else {
                    bp.k_2 target = this.continuation;
                    // A response failing response.a.e() becomes an HttpException wrapping the
                    // whole response.
                    Object exception = tg.a_2.g(new HttpException(response));
                    target.resumeWith(exception);
                }
                break;
            }
            case 7: {
                // Unlike type 6, type 7 passes a null body through on success.
                if (response.a.e()) {
                    bp.k_2 target = this.continuation;
                    Object body = response.b;
                    target.resumeWith(body);
                } else {
                    bp.k_2 target = this.continuation;
                    Object exception = tg.a_2.g(new HttpException(response));
                    target.resumeWith(exception);
                }
                break;
            }
            default: {
                bp.k_2 target = this.continuation;
                // Resumes with the raw response whatever its status, so the caller must check
                // success itself.
                target.resumeWith(response);
                break;
            }
        }
    }
}

// Stands in for com.google.android.gms.tasks.Task (play-services-tasks is not served): a task that is
// already finished when it is made (Tasks.forResult / forException); listeners run on their executor.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener);

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Exception getException();
}

/*
 * Gives each table one generic access layer: a subclass supplies the table name and a BaseQuery,
 * and the methods here wrap its calls in RxJava. insert and update start their own subscriptions
 * and return without a result. delete and select return cold Observables that do nothing until
 * subscribed; they set no subscribeOn, so they run on the subscribing thread. delete and select
 * hand the query either a whole-table statement or a QueryBuilder's text as a SimpleSQLiteQuery.
 */
package com.cn.cs.common.db.base;

import android.os.Looper;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.cn.cs.common.db.builder.QueryBuilder;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public abstract class BaseEngine<Q extends BaseQuery<T>, T> {

    /**
     * 需要对应的表名.(实现类提供)
     */
    protected abstract String getTableName();

    /**
     * 数据查询者(实现类提供)
     */
    protected abstract Q getQuery();

    /**
     * 存入数据
     */
    @SafeVarargs
    public final Integer insert(final T... t) {
        // Null or empty input skips the write and returns 0.
        if (t == null || t.length == 0) {
            return 0;
        }

        // flatMap splits the Long[] of row ids into single ids; each is narrowed to int and then
        // ignored by onNext.
        Observable.create((ObservableOnSubscribe<Long[]>) emitter -> {
            emitter.onNext(getQuery().insert(t));
            emitter.onComplete();
        })
                .flatMap(Observable::fromArray)
                .map(Long::intValue)
                .subscribeOn(Schedulers.io()) // 指定的是发射器代码的线程
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // 1 comes back as soon as the write is scheduled on the io thread, before it runs; neither
        // a row count nor a failure reaches the caller.
        return 1;
    }

    /**
     * 删除所有数据
     */
    public Observable<Integer> delete() {
        String sql = "DELETE FROM " + getTableName();
        SimpleSQLiteQuery sqLiteQuery = new SimpleSQLiteQuery(sql);
        // The count emitted is the size of the list that doDelete returns.
        return Observable.create((ObservableOnSubscribe<List<T>>) emitter -> {
            emitter.onNext(getQuery().doDelete(sqLiteQuery));
            emitter.onComplete();
        })
                .map(List::size);
    }

    /**
     * 指定规则删除数据
     */
    public Observable<Integer> delete(QueryBuilder builder) {
        // The builder text is used whole, so it must start with deleteFrom; nothing here checks
        // that.
        String sql = builder.toString();
        SimpleSQLiteQuery sqLiteQuery = new SimpleSQLiteQuery(sql);
        return Observable.create((ObservableOnSubscribe<List<T>>) emitter -> {
            emitter.onNext(getQuery().doDelete(sqLiteQuery));
            emitter.onComplete();
        })
                .map(List::size);
    }

    /**
     * 查询所有表数据
     */
    public Observable<List<T>> select() {
        String sql = "SELECT * FROM " + getTableName();
        SimpleSQLiteQuery sqLiteQuery = new SimpleSQLiteQuery(sql);
        return Observable.create(emitter -> {
            emitter.onNext(getQuery().doSelect(sqLiteQuery));
            emitter.onComplete();
        });
    }

    /**
     * 查询符合条件的数据
     */
    public Observable<List<T>> select(QueryBuilder builder) {
        // Likewise the text must start with selectFrom for doSelect to get rows.
        String sql = builder.toString();
        SimpleSQLiteQuery sqLiteQuery = new SimpleSQLiteQuery(sql);
        return Observable.create(emitter -> {
            emitter.onNext(getQuery().doSelect(sqLiteQuery));
            emitter.onComplete();
        });
    }

    /**
     * 更新数据
     */
    @SafeVarargs
    public final void update(final T... t) {
        if (t == null || t.length == 0) {
            return;
        }

        // A one-slot array lets the anonymous observer hand a failure back to this method.
        final Throwable[] failure = new Throwable[1];
        // From the main thread the write is scheduled on the io thread; the caller gets no count back.
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> getQuery().update(t).intValue())
                // Off the main thread it writes in place, so what the caller does next sees the row.
                .subscribeOn(Looper.myLooper() == Looper.getMainLooper() ? Schedulers.io() : Schedulers.trampoline())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        failure[0] = e;
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // Only off the main thread does the trampoline run the write before subscribe returns, so
        // only there is a failure already known and rethrown. Looper.myLooper() is null on a
        // thread without a looper, which also counts as off the main thread.
        if (failure[0] != null && Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException(failure[0]);
        }
    }
}

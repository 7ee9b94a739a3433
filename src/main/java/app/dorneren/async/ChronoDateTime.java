/*
 * Base for values built from a D date part and a d11 time part. Subclasses supply the parts plus
 * the zone, field and unit operations, and this class derives ordering, equality, hashing, text,
 * query answers and second counts from them. Ordering compares the date, then the time, then the
 * chronology, and equals is defined by that ordering.
 */
package app.dorneren.async;

public abstract class ChronoDateTime<D extends xn> extends lz implements j82, Comparable<ChronoDateTime<?>> {

    @Override
    public int compareTo(ChronoDateTime<?> other) {
        int result = getDate().compareTo(other.getDate());
        if (result == 0) {
            result = getTime().compareTo(other.getTime());
            if (result == 0) {
                result = getChronology().compareTo(other.getChronology());
            }
        }
        return result;
    }

    public abstract bo<D> atZone(fo2 zone);

    public abstract D getDate();

    public do_ getChronology() {
        return getDate().y();
    }

    public abstract d11 getTime();

    @Override
    public h82 f(h82 temporal) {
        return temporal.i(wn.EPOCH_DAY, getDate().C()).i(wn.NANO_OF_DAY, getTime().H());
    }

    @Override
    public ChronoDateTime<D> j(long amount, o82 unit) {
        return getDate().y().d(super.j(amount, unit));
    }

    @Override
    public abstract ChronoDateTime<D> i(l82 field, long newValue);

    @Override
    public ChronoDateTime<D> a(j82 adjuster) {
        return getDate().y().d(adjuster.f(this));
    }

    @Override
    public <R> R d(n82<R> query) {
        if (query == m82.b) {
            return (R) getChronology();
        }
        if (query == m82.c) {
            return (R) ao.NANOS;
        }
        if (query == m82.f) {
            return (R) b11.X(getDate().C());
        }
        if (query == m82.g) {
            return (R) getTime();
        }
        // Queries m82.d, m82.a and m82.e are answered with null, and any query not listed is
        // passed to the superclass.
        if (query != m82.d && query != m82.a && query != m82.e) {
            return (R) super.d(query);
        }
        return null;
    }

    public long toEpochSecond(go2 offset) {
        uu1.x(offset, "offset");
        return (getDate().C() * 86400) + getTime().I() - offset.d;
    }

    public xu0 toInstant(go2 offset) {
        return xu0.z(toEpochSecond(offset), getTime().g);
    }

    @Override
    public int hashCode() {
        // Only the date and time feed the hash; the chronology does not.
        return getDate().hashCode() ^ getTime().hashCode();
    }

    @Override
    public abstract ChronoDateTime<D> c(long amount, o82 unit);

    @Override
    public String toString() {
        return getDate().toString() + 'T' + getTime().toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean isDateTime = obj instanceof ChronoDateTime;
        if (isDateTime) {
            return compareTo((ChronoDateTime) obj) == 0;
        }
        // isDateTime is false here, so any object that is not a ChronoDateTime, including null, is
        // unequal.
        return isDateTime;
    }
}

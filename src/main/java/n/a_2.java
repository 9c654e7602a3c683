package n;

/**
 * Shared marker instance held by d_2.
 */
public class a_2
{
}

/* Stand-in for the ads SDK (not served): types that the internals only pass along. */
package app.ads.internal;

interface AdBaseInfo {}
interface AdCaster {}
interface LoadTimer {}
interface NetworkListener {}
interface RequestListener {}
interface OmidManager {}
interface WebViewController {}
interface WebViewBetaController {}
interface LoggerComponent {}
interface ClockComponent {}
interface ConfigComponent {}
interface SchedulerComponent {}
interface StorageComponent {}
interface NetworkComponent {}
interface MetricsComponent {}
interface FieldReader {}
interface FieldWriter {}
interface ExtensionLookup {}
interface ParseRegisters {}
interface MessageLiteView {}
